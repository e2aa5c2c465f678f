/*
 * Types "nihao" as physical key events, one letter key code per character, then space, and expects
 * "你好" committed. press sends a down then an up to the service, then runs the main looper fifty
 * times with 10 ms sleeps, about half a second, so work the key started can finish.
 */
package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.selritor.loginputandroid.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pinyin letters compose, and space commits the first candidate from the shipped dictionary. */
@RunWith(RobolectricTestRunner.class)
public class PinyinTypingTest {

    @Test
    public void typedPinyinCommitsChineseOnSpace() throws Exception {
        EditText field = AppStart.focusedField();
        IMEService ime = AppStart.startKeyboard(field);

        for (char c : "nihao".toCharArray()) {
            // Letter key codes run in order from KEYCODE_A, so 'n' gives KEYCODE_A + 13, which is
            // KEYCODE_N.
            press(ime, KeyEvent.KEYCODE_A + (c - 'a'));
        }
        press(ime, KeyEvent.KEYCODE_SPACE);
        assertEquals("你好", field.getText().toString());
    }

    /** A key of a physical keyboard, pressed and let go. */
    static void press(IMEService ime, int code) throws Exception {
        ime.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        ime.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
