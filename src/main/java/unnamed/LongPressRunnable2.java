package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * The delayed steps of a drag-to-open gesture. Kind 0 (after the tap timeout) stops the parent
 * from taking the touch; kind 1 (after the long-press delay) lets the listener open its popup and,
 * if it does, hands the gesture to it.
 */
public final class LongPressRunnable2 implements Runnable {
    public final LongPressTouchListener listener;
    public final int kind;

    public LongPressRunnable2(LongPressTouchListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        LongPressTouchListener listener = this.listener;
        View view = listener.view;
        if (this.kind == 0) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            return;
        }
        listener.cancelPendingCallbacks();
        // A view that is disabled or handles long clicks itself keeps the gesture.
        if (!view.isEnabled() || view.isLongClickable() || !listener.onLongPressed()) {
            return;
        }
        view.getParent().requestDisallowInterceptTouchEvent(true);
        long now = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
        view.onTouchEvent(cancel);
        cancel.recycle();
        listener.touchActive = true;
    }
}
