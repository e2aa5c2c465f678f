/*
 * Presses n i h a o as hardware key events and checks that the floating candidate view is attached
 * with 你好 as its first item. Pressing digit 1 then commits 你好 to the field and detaches the
 * floating view.
 */
package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;

import com.selritor.loginputandroid.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Typing on a physical keyboard opens the floating candidate window; its digit picks reach the field. */
@RunWith(RobolectricTestRunner.class)
public class FloatingCandidateTest {

    @Test
    public void hardwarePinyinShowsFloatingBarAndDigitPicks() throws Exception {
        EditText field = AppStart.focusedField();
        IMEService ime = AppStart.startKeyboard(field);

        for (char c : "nihao".toCharArray()) {
            PinyinTypingTest.press(ime, KeyEvent.KEYCODE_A + (c - 'a'));
        }
        assertTrue(ime.floatingView.attached);
        assertEquals("你好", ime.floatingView.candidateBarAdapter.items.get(0).table);

        // KEYCODE_1 picks the first item, index 0 of the floating bar's list.
        PinyinTypingTest.press(ime, KeyEvent.KEYCODE_1);
        assertEquals("你好", field.getText().toString());
        assertFalse(ime.floatingView.attached);
    }
}
