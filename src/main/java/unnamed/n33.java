package unnamed;

import android.util.Log;

/**
 * Logging helper of the billing client code.
 */
public abstract class n33 {
    /**
     * Logs a warning with its throwable under the given tag, when the tag's WARN level is on.
     */
    public static void f(String tag, String message, Throwable throwable) {
        // On older API levels isLoggable throws for tags longer than 23 characters.
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message, throwable);
        }
    }
}
