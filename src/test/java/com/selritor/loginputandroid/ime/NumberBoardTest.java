/*
 * Sets the field's input type to numbers before the keyboard starts, so it opens on the number
 * board; taps on the keys found as "4" and "2" must then leave "42" in the field.
 */
package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertEquals;

import android.text.InputType;
import android.widget.EditText;

import com.selritor.loginputandroid.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A number field gets the number board, and its keys type digits. */
@RunWith(RobolectricTestRunner.class)
public class NumberBoardTest {

    @Test
    public void numberFieldTypesDigits() throws Exception {
        EditText field = AppStart.focusedField();
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        IMEService ime = AppStart.startKeyboard(field);

        KeyTaps.tap(ime, "4", "2");
        assertEquals("42", field.getText().toString());
    }
}
