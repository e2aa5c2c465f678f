package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.EditText;

import com.selritor.loginputandroid.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** A swipe on a key runs the text and commands the boot buttons map it to. */
@RunWith(RobolectricTestRunner.class)
// Real text measuring, so that the editor moves its cursor by the arrow keys the command sends.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SwipeTest {

    @Test
    public void swipeUpOnKeyTypesItsShortcut() throws Exception {
        EditText field = AppStart.focusedField();
        IMEService ime = AppStart.startKeyboard(field);

        // The built-in boot buttons map a swipe up on "k" to the brackets, then the cursor one left.
        gesture(ime, KeyTaps.key(ime, "k"), -300, false);
        assertEquals("（）", field.getText().toString());
        // The cursor sits between the two brackets.
        assertEquals(1, field.getSelectionStart());
        // ... and a swipe up on "a" to "！".
        gesture(ime, KeyTaps.key(ime, "a"), -300, false);
        assertEquals("（！）", field.getText().toString());
    }

    /** A finger down on the key, held past the long-press time when longPress, moved dy px up or down, then lifted (input view 1080 px wide). */
    static void gesture(IMEService ime, Button key, int dy, boolean longPress) throws Exception {
        View root = ime.keyboardController.rootView;
        float[] at = KeyTaps.centre(ime, key);
        float x = at[0];
        float y = at[1];
        long t = SystemClock.uptimeMillis();
        send(root, t, MotionEvent.ACTION_DOWN, x, y);
        if (longPress) {
            // The looper clock runs 100 ms past the long-press time, so the delayed long-press
            // runs while the finger is still down.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        }
        // Four moves in quarter steps. For example, dy -300 gives y offsets -75, -150, -225 and
        // -300. dy 0 sends no move.
        for (int i = 1; i <= 4 && dy != 0; i++) {
            send(root, t, MotionEvent.ACTION_MOVE, x, y + dy * i / 4f);
        }
        send(root, t, MotionEvent.ACTION_UP, x, y + dy);
        // Ten settles make at least 100 rounds, for the commands the gesture sends to finish.
        for (int i = 0; i < 10; i++) {
            KeyTaps.settle();
        }
    }

    private static void send(View root, long downTime, int action, float x, float y) {
        // Every event keeps the gesture's down time, so they all read as one gesture.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }
}
