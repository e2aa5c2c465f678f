/*
 * Reads the shift state from the icon of key 2, the shift key on this board, through Robolectric's
 * record of the drawable resource the icon was created from.
 */
package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.android.material.button.MaterialButton;
import com.selritor.loginputandroid.AppStart;
import com.selritor.loginputandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The mode key switches to English (an empty field starts a sentence, so the first
 * letter is upper case); letters commit as typed; shift and caps lock change case.
 */
@RunWith(RobolectricTestRunner.class)
public class EnglishShiftTest {

    @Test
    public void englishLettersCommitAndShiftChangesCase() throws Exception {
        EditText field = AppStart.focusedField();
        IMEService ime = AppStart.startKeyboard(field);

        KeyTaps.tap(ime, "英");
        assertEquals(R.drawable.shift_upper, shiftIcon(ime));
        // After the upper-case first letter, the shift icon drops back to normal, so i stays lower
        // case.
        KeyTaps.tap(ime, "H", "i");
        assertEquals("Hi", field.getText().toString());
        assertEquals(R.drawable.shift_normal, shiftIcon(ime));

        // One shift press makes only the next letter upper case: A, then b.
        KeyTaps.tap(ime, "2");
        assertEquals(R.drawable.shift_upper, shiftIcon(ime));
        KeyTaps.tap(ime, "A", "b");
        assertEquals("HiAb", field.getText().toString());

        // Two presses in a row lock caps, so C and D both stay upper case.
        KeyTaps.tap(ime, "2", "2");
        assertEquals(R.drawable.shift_lock, shiftIcon(ime));
        KeyTaps.tap(ime, "C", "D");
        assertEquals("HiAbCD", field.getText().toString());
    }

    private static int shiftIcon(IMEService ime) {
        return shadowOf(((MaterialButton) KeyTaps.key(ime, "2")).getIcon()).getCreatedFromResId();
    }
}
