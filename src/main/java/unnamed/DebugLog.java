package unnamed;

import android.util.Log;

/** Debug logging of the input method. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        // Every message uses the "Loginput" tag at debug level.
        Log.d("Loginput", message);
    }
}
