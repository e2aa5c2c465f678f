package unnamed;

import android.content.Context;

/**
 * Checks the update server in the background; a newer build is announced on the main thread
 * (a dialog in a live activity, else a notification).
 */
public final class UpdateCheckTask implements Runnable {
    public final Context context;
    public final int kind;

    public UpdateCheckTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Runs on the calling thread, which must be a background one; only an AvailableState
        // result is announced, and an up-to-date result does nothing.
        UpdateState state = SideloadUpdates.fetchLatestInfo();
        if (state instanceof AvailableState) {
            // Posted to the main handler, because the dialog or notification has to be shown from
            // the main thread.
            SideloadUpdates.getMainHandler().post(() -> SideloadUpdates.notifySideloadUpdate(context, (AvailableState) state));
        }
    }
}
