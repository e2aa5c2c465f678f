/*
 * Handles install-session status broadcasts. When the status says the user must confirm, it
 * launches the confirmation intent carried in the extras in a new task. Intents that resolve to
 * this app's own package are ignored, and URI permission grant flags are cleared before launch.
 */
package com.selritor.loginputandroid.store;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import unnamed.IntentParcelHelper;

public final class UpdateInstallReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intent intent2;
        // -1 is PackageInstaller's pending-user-action status. The default of 1 makes a broadcast
        // without a status do nothing.
        if (intent.getIntExtra("android.content.pm.extra.STATUS", 1) == -1) {
            // API 33 and up reads the nested intent through IntentParcelHelper; older versions use
            // the untyped getParcelableExtra.
            if (Build.VERSION.SDK_INT >= 33) {
                intent2 = (Intent) IntentParcelHelper.getParcelableIntent(intent);
            } else {
                intent2 = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");
            }
            if (intent2 != null) {
                ComponentName target = intent2.resolveActivity(context.getPackageManager());
                // Falls back to the intent's explicit package when no activity resolves.
                String targetPackage = target != null ? target.getPackageName() : intent2.getPackage();
                if (context.getPackageName().equals(targetPackage)) {
                    return;
                }
                // The relaunched intent carries none of the four URI grant flags, whatever the
                // sender set.
                intent2.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required when starting an activity
                // from a receiver's non-activity context.
                intent2.addFlags(268435456);
                context.startActivity(intent2);
            }
        }
    }
}
