/*
 * Streams the APK into a new full-install session for this app's own package, flushes it, and
 * commits it with a broadcast PendingIntent aimed at UpdateInstallReceiver. Any failure in
 * creating, writing or committing the session is logged and not rethrown.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.util.Log;

import com.selritor.loginputandroid.store.UpdateInstallReceiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Background job picked by kind; kind 10 installs a checked update APK through the package
 * installer, whose answer goes to UpdateInstallReceiver.
 */
public final class DispatchingTask implements Runnable {
    public final Context context;
    public final int kind;
    public final Object payload;

    public DispatchingTask(Context context, int kind, Object payload) {
        this.context = context;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        File apk = (File) payload;
        PackageInstaller installer = context.getPackageManager().getPackageInstaller();
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName(context.getPackageName());
        try {
            int sessionId = installer.createSession(params);
            try (PackageInstaller.Session session = installer.openSession(sessionId)) {
                // The write is declared with offset 0 and the APK's full length, then filled in 64
                // KiB chunks.
                try (InputStream in = new FileInputStream(apk);
                     OutputStream out = session.openWrite("update.apk", 0, apk.length())) {
                    byte[] buffer = new byte[65536];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    // fsync forces the written bytes to storage before the stream closes and the
                    // session is committed.
                    session.fsync(out);
                }
                // The session id serves as the request code, so each session gets its own
                // PendingIntent, and FLAG_UPDATE_CURRENT replaces the extras of a matching one.
                Intent status = new Intent(context, UpdateInstallReceiver.class);
                // FLAG_MUTABLE: the installer fills in the status extras.
                PendingIntent pending = PendingIntent.getBroadcast(context, sessionId, status,
                        PendingIntent.FLAG_UPDATE_CURRENT | 33554432);
                // The commit is made inside the try-with-resources, while the session is still
                // open.
                session.commit(pending.getIntentSender());
            }
        } catch (Exception e) {
            Log.w("SideloadUpdates", "Installing the update failed", e);
        }
    }
}
