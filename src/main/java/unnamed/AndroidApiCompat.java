/*
 * Records once, at class load, whether the device runs API 27 or later, and holds a cached
 * reflective method slot.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class AndroidApiCompat {
	public final static boolean isApi27OrLater;
	public static Method cachedMethod;
	public static boolean lookupAttempted;

	static {
		isApi27OrLater = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1);
	}
}
