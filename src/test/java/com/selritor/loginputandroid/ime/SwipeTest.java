package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.selritor.loginputandroid.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Issue 4, job 7: a swipe on a key runs the command the boot buttons map it to. */
@RunWith(RobolectricTestRunner.class)
public class SwipeTest {

    @Test
    public void swipeUpOnKeyTypesItsShortcut() throws Exception {
        EditText field = AppStart.focusedField();
        IMEService ime = AppStart.startKeyboard(field);

        // The built-in boot buttons map a swipe up on "a" to "！".
        gesture(ime, KeyTaps.key(ime, "a"), -300, false);
        assertEquals("！", field.getText().toString());
    }

    /** A finger down on the key, held past the long-press time when longPress, moved dy px up or down, then lifted (input view 1080 px wide). */
    static void gesture(IMEService ime, Button key, int dy, boolean longPress) throws Exception {
        View decor = ime.getWindow().getWindow().getDecorView();
        if (decor.getWindowToken() == null) {
            // The system's part: the input method's window is on the screen, so its keys have places there.
            ime.getSystemService(WindowManager.class).addView(decor, new WindowManager.LayoutParams());
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = ime.keyboardController.rootView;
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        int[] rootAt = new int[2];
        int[] keyAt = new int[2];
        root.getLocationOnScreen(rootAt);
        key.getLocationOnScreen(keyAt);
        float x = keyAt[0] - rootAt[0] + key.getWidth() / 2f;
        float y = keyAt[1] - rootAt[1] + key.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        send(root, t, MotionEvent.ACTION_DOWN, x, y);
        if (longPress) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        }
        for (int i = 1; i <= 4 && dy != 0; i++) {
            send(root, t, MotionEvent.ACTION_MOVE, x, y + dy * i / 4f);
        }
        send(root, t, MotionEvent.ACTION_UP, x, y + dy);
        for (int i = 0; i < 10; i++) {
            KeyTaps.settle();
        }
    }

    private static void send(View root, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }
}
