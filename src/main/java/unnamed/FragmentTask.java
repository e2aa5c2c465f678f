package unnamed;

import android.widget.Toast;

import com.selritor.loginputandroid.R;

/**
 * An update check asked for from a settings screen: runs in the background, then shows the
 * update dialog, or says the app is up to date or the check failed.
 */
public final class FragmentTask implements Runnable {
    public final int kind;
    public final BaseFragment fragment;

    public FragmentTask(int kind, BaseFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The fetch runs on the calling thread, and only the result is handled on the main
        // handler.
        UpdateState state = SideloadUpdates.fetchLatestInfo();
        SideloadUpdates.getMainHandler().post(() -> {
            // By the time the post runs, the fragment may be detached or its activity not a
            // BaseActivity; then nothing is shown.
            if (!fragment.isAdded() || !(fragment.getActivity() instanceof BaseActivity)) {
                return;
            }
            BaseActivity activity = (BaseActivity) fragment.getActivity();
            if (state instanceof AvailableState) {
                SideloadUpdates.showUpdateDialog(activity, ((AvailableState) state).manifest);
            } else {
                // A null state means the check failed; any other state that is not AvailableState
                // counts as up to date.
                Toast.makeText(activity, state == null ? R.string.sideload_update_check_failed : R.string.sideload_update_latest,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }
}
