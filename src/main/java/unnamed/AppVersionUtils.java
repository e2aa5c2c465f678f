/*
 * Reads the app's own package version code from the package manager, logging an error when the
 * package can't be found.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public abstract class AppVersionUtils {
    public static final TaggedLogger LOGGER = new TaggedLogger("CommonUtils");

    public static void logVersionCode(Context context) {
        try {
            String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            String str = "Exception thrown when trying to get app version ".concat(e.toString());
            TaggedLogger logger = LOGGER;
            // Logs only when error level is enabled for the logger's tag, putting the logger's
            // prefix in front when it has one.
            if (Log.isLoggable((String) logger.tag, 6)) {
                String prefix = (String) logger.prefix;
                Log.e("CommonUtils", prefix != null ? prefix.concat(str) : str);
            }
        }
    }
}
