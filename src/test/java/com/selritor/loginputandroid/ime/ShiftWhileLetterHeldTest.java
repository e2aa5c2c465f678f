/*
 * Switches to English, types "H", then sends raw multi-finger touch events: a first finger down on
 * "i", and a second finger down on the key found as "2" while the first is still held. No finger
 * is ever lifted, so "Hi" can only appear if the second finger's down types the held letter. touch
 * packs one pointer per point, ids 0, 1 and so on, into a single event for the input view.
 */
package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.selritor.loginputandroid.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** English typing with two fingers: shift pressed while a letter is still held types that letter first. */
@RunWith(RobolectricTestRunner.class)
public class ShiftWhileLetterHeldTest {

    @Test
    public void shiftPressedWhileALetterIsHeldTypesTheLetter() throws Exception {
        EditText field = AppStart.focusedField();
        IMEService ime = AppStart.startKeyboard(field);
        // The tap on "英" gives the English board, where "H" types the first letter.
        KeyTaps.tap(ime, "英", "H");
        float[] letter = KeyTaps.centre(ime, KeyTaps.key(ime, "i"));
        // The key found as "2" is the one pressed as shift; key() falls back to the key-code tag
        // when no visible key shows that text.
        float[] shift = KeyTaps.centre(ime, KeyTaps.key(ime, "2"));

        touch(ime, MotionEvent.ACTION_DOWN, letter);
        // ORing in index 1 shifted by ACTION_POINTER_INDEX_SHIFT marks the second pointer as the
        // one going down.
        touch(ime, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), letter, shift);
        KeyTaps.settle();
        assertEquals("Hi", field.getText().toString());
    }

    /** One touch event on the input view with a finger at each of the given points. */
    private static void touch(IMEService ime, int action, float[]... at) {
        MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[at.length];
        MotionEvent.PointerCoords[] points = new MotionEvent.PointerCoords[at.length];
        for (int i = 0; i < at.length; i++) {
            fingers[i] = new MotionEvent.PointerProperties();
            fingers[i].id = i;
            points[i] = new MotionEvent.PointerCoords();
            points[i].x = at[i][0];
            points[i].y = at[i][1];
        }
        long t = SystemClock.uptimeMillis();
        // pointerCount is at.length; the remaining arguments are meta state 0, buttons 0,
        // precision 1 and 1, device 0, edge flags 0, source 0 and flags 0.
        MotionEvent event = MotionEvent.obtain(t, t, action, at.length, fingers, points, 0, 0, 1, 1, 0, 0, 0, 0);
        ime.keyboardController.rootView.dispatchTouchEvent(event);
        event.recycle();
    }
}
