package unnamed;

import android.util.Log;

/** Stand-in for the Play billing library's internal logger (which can't be had here). */
public final class Logger {
    private Logger() {
    }

    public static void reportError(String message) {
        Log.e("BillingClient", message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
