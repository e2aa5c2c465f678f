/*
 * Checks a downloaded APK and, if it passes, starts its installation as an update of the running
 * app. The task does nothing once the activity is gone. Otherwise it closes the dialog and runs
 * the checks in order: the archive must parse, the app's own package info must load, the package
 * name must match, and at least one signing digest must be shared. On API 26 and above it also
 * needs permission to install packages. A failed check deletes the file and shows a toast. If
 * every check passes, `DispatchingTask` kind 10 gets the file on `SideloadUpdates.executor`.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.selritor.loginputandroid.R;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.Set;

public final class SideloadUpdateTask implements Runnable {
    public final BaseActivity activity;
    public final AlertDialog dialog;
    public final boolean isUpdate;
    public final File apkFile;

    public SideloadUpdateTask(BaseActivity baseActivity, AlertDialog appDialog, boolean isUpdate, File file) {
        this.activity = baseActivity;
        this.dialog = appDialog;
        this.isUpdate = isUpdate;
        this.apkFile = file;
    }

    @Override
    public final void run() {
        BaseActivity activity2 = this.activity;
        // Nothing is shown or deleted once the activity is gone.
        if (!SideloadUpdates.isActivityGone(activity2)) {
            AlertDialog appDialog = this.dialog;
            // The dialog is dismissed only while it is showing.
            if (appDialog.isShowing()) {
                appDialog.dismiss();
            }
            // When the task is not an update, it only shows the bad-APK toast and leaves the file
            // in place.
            if (this.isUpdate) {
                int i = Build.VERSION.SDK_INT;
                // GET_SIGNING_CERTIFICATES on API 28+, GET_SIGNATURES before
                int infoFlags = i >= 28 ? 134217728 : 64;
                PackageManager packageManager = activity2.getPackageManager();
                File file = this.apkFile;
                PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), infoFlags);
                // An archive that cannot be parsed gets the same delete-and-toast handling as a
                // mismatch.
                if (packageArchiveInfo != null) {
                    PackageInfo packageInfo = null;
                    try {
                        // The same flags are used for the installed app and the archive, so both
                        // signing-digest sets come from matching fields.
                        packageInfo = activity2.getPackageManager().getPackageInfo(activity2.getPackageName(), infoFlags);
                    } catch (Exception e) {
                        file.delete();
                        Toast.makeText(activity2, R.string.sideload_update_bad_apk, 0).show();
                        return;
                    }
                    ValueSupplier defaultsValue = SideloadUpdates.mainHandlerFactory;
                    String packageName2 = activity2.getPackageName();
                    String packageName3 = packageArchiveInfo.packageName;
                    Set<String> signatureDigests = SideloadUpdates.getSignatureDigests(packageInfo);
                    Set<String> signatureDigests2 = SideloadUpdates.getSignatureDigests(packageArchiveInfo);
                    // Both checks must pass. With installed digests {A,B} an archive signed {B} is
                    // accepted, while one signed {C} is rejected.
                    if (!packageName2.equals(packageName3) || kotlin.collections.CollectionsKt.intersect(signatureDigests, signatureDigests2).isEmpty()) {
                        file.delete();
                        Toast.makeText(activity2, R.string.sideload_update_bad_apk, 0).show();
                        return;
                    } else if (i >= 26 && !activity2.getPackageManager().canRequestPackageInstalls()) {
                        // Opens the install-permission settings screen for this app's own package.
                        // The file is kept on this path.
                        Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + activity2.getPackageName()));
                        intent.addFlags(268435456);
                        activity2.startActivity(intent);
                        Toast.makeText(activity2, R.string.sideload_update_need_permission, 1).show();
                        return;
                    } else {
                        Context applicationContext = activity2.getApplicationContext();
                        // The install task receives the application context rather than the
                        // activity, together with the checked file.
                        SideloadUpdates.executor.execute(new DispatchingTask(applicationContext, 10, file));
                        return;
                    }
                }
                file.delete();
                Toast.makeText(activity2, R.string.sideload_update_bad_apk, 0).show();
                return;
            }
            Toast.makeText(activity2, R.string.sideload_update_bad_apk, 0).show();
        }
    }
}
