/*
 * Handles a button in a keyboard selection dialog. Action 0 schedules a feature check and a
 * delayed dismiss task; any other action opens MainActivity and finishes the selection activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.selritor.loginputandroid.MainActivity;
import com.selritor.loginputandroid.ui.KeyboardSelectionActivity;

public final class KeyboardSelectionClickListener implements DialogInterface.OnClickListener {
    public final int actionType;
    public final KeyboardSelectionActivity activity;

    public KeyboardSelectionClickListener(KeyboardSelectionActivity activity, int flag) {
        this.actionType = flag;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int flagVal = this.actionType;
        KeyboardSelectionActivity activity = this.activity;

        if (flagVal == 0) {
            int selectionFlag = KeyboardSelectionActivity.NO_FLAGS;
            // The feature check runs only on devices that report input method support, 500 ms
            // after the click on the main thread.
            if (activity.getPackageManager().hasSystemFeature("android.software.input_methods")) {
                // 500ms 后在主线程执行任务
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new FeatureCheckRunnable(14, activity), 500L);
            }

            // 清除旧的延迟任务
            DelayedTask dismissTask = activity.dismissTask;
            Handler oldHandler = activity.handler;
            // The pending dismiss is removed first, so repeated clicks leave a single run
            // scheduled, 1000 ms after the latest click.
            if (oldHandler != null) {
                oldHandler.removeCallbacks(dismissTask);
            }

            // 设置新的Handler，延迟1000ms后执行dismissTask
            activity.handler = new Handler(Looper.getMainLooper());
            activity.handler.postDelayed(dismissTask, 1000L);
        } else {
            int selectionFlag = KeyboardSelectionActivity.NO_FLAGS;
            Intent letterIntent = new Intent(activity, MainActivity.class);
            activity.startActivity(letterIntent);
            // finish follows startActivity so the selection screen does not stay on the back
            // stack.
            activity.finish();
        }
    }
}
