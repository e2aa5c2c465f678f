/*
 * The four Object fields carry the job's inputs untyped, and run() casts them by kind. Both paths
 * do their work on the calling thread and send every UI change through a Handler on the main
 * looper: the toast, the navigation, the dialog's showing and messages, and the final hand-off.
 * Activation moves on to MainActivity whether or not the licence check passed. The download always
 * ends by posting a SideloadUpdateTask, whose complete flag tells whether the file was written in
 * full.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.selritor.loginputandroid.MainActivity;
import com.selritor.loginputandroid.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Background job of the sideload build, picked by kind. Kind 0 activates the licence from an
 * activation link's credentials and then opens the app; kind 1 downloads an update APK into a
 * file, showing progress in a dialog, and hands the file to SideloadUpdateTask.
 */
public final class ActivationTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public ActivationTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 0 activates; every other value, not just 1, downloads.
        switch (kind) {
            case 0:
                activate();
                return;
            default:
                download();
        }
    }

    /** first: app context; second: (email, code); third: device id; fourth: the link's activity. */
    private void activate() {
        Context context = (Context) first;
        NameValuePair credentials = (NameValuePair) second;
        String deviceId = (String) third;
        Activity activity = (Activity) fourth;
        String email = (String) credentials.first;
        String code = (String) credentials.second;
        boolean valid;
        try {
            // A RuntimeException from the licence check counts as a failed activation, so the user
            // still gets the failure toast and the redirect.
            valid = LicenseClient.checkLicense(context, code, email, deviceId, false);
        } catch (RuntimeException e) {
            valid = false;
        }
        final boolean activated = valid;
        // The toast and the activity switch are posted to the main looper, and both outcomes open
        // MainActivity and finish the link's activity.
        new Handler(Looper.getMainLooper()).post(() -> {
            Toast.makeText(context, activated ? R.string.sideload_redeem_success : R.string.sideload_redeem_failed,
                    Toast.LENGTH_SHORT).show();
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        });
    }

    /** first: target file; second: the UpdateInfo; third: the activity; fourth: the progress dialog. */
    private void download() {
        File sink = (File) first;
        UpdateManifest info = (UpdateManifest) second;
        BaseActivity activity = (BaseActivity) third;
        AlertDialog dialog = (AlertDialog) fourth;
        Handler main = new Handler(Looper.getMainLooper());
        // The dialog is shown before the request starts, posted to the main looper like every
        // other dialog change here.
        main.post(dialog::show);
        boolean complete = false;
        try {
            RequestSpec spec = new RequestSpec(9);
            spec.url(info.url);
            spec.method("GET", null);
            HttpResponse response = new HttpCall(SideloadUpdates.getHttpClient(), new HttpRequest(spec)).execute();
            try {
                if (response.successful) {
                    // When the server gives no length (contentLength 0 or less), the size from the
                    // update manifest is used instead; if that is not positive either, no progress
                    // is shown.
                    long total = response.body.contentLength() > 0 ? response.body.contentLength() : info.sizeBytes;
                    long done = 0;
                    int shownPercent = -1;
                    try (InputStream in = response.body.byteStream(); OutputStream out = new FileOutputStream(sink)) {
                        byte[] buffer = new byte[65536];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                // Example: 3145728 of 12582912 bytes gives 25. min caps it at 100
                                // if more bytes arrive than expected, and a message is posted only
                                // when the whole percent changes, so at most 101 are posted.
                                int percent = (int) Math.min(100L, done * 100L / total);
                                if (percent != shownPercent) {
                                    shownPercent = percent;
                                    String message = activity.getString(R.string.sideload_update_downloading, percent);
                                    main.post(() -> dialog.setMessage(message));
                                }
                            }
                        }
                    }
                    // Reached only after both streams closed without error, so complete means the
                    // whole body reached sink.
                    complete = true;
                }
            } finally {
                // The response is closed whether the body was read fully or an exception escaped.
                response.close();
            }
        } catch (Exception e) {
            // Any failure, from the request or the copy, deletes the partial file and leaves
            // complete false.
            sink.delete();
        }
        // Posted in every case, so the dialog is always handed on together with the outcome.
        main.post(new SideloadUpdateTask(activity, dialog, complete, sink));
    }
}
