/*
 * Holds one shared Handler bound to the main thread's looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainHandler {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
}
