package unnamed;

import android.os.Build;

/**
 * Platform version checks.
 */
public final class PlatformChecks {
    private PlatformChecks() {
    }

    /** Whether the platform is API 24 (N) or newer, where restrictions apply. */
    public static boolean isRestricted() {
        // 24 is Build.VERSION_CODES.N. SDK_INT is the running device's level, not the app's
        // target.
        return Build.VERSION.SDK_INT >= 24;
    }
}
