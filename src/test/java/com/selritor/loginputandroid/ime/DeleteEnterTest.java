/*
 * Starts the keyboard on a single-line field holding ab, with the cursor at its end and
 * IME_ACTION_SEND as its action, and records each editor action the listener receives.
 */
package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.selritor.loginputandroid.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Delete takes composing letters first, then text before the cursor; enter commits the buffer or runs the editor's action. */
@RunWith(RobolectricTestRunner.class)
public class DeleteEnterTest {

    @Test
    public void deleteThenEnter() throws Exception {
        EditText field = AppStart.focusedField();
        field.setSingleLine(true);
        field.setText("ab");
        field.setSelection(2);
        field.setImeOptions(EditorInfo.IME_ACTION_SEND);
        List<Integer> actions = new ArrayList<>();
        field.setOnEditorActionListener((v, action, event) -> actions.add(action));
        IMEService ime = AppStart.startKeyboard(field);

        // n i Del leaves n composing. The next Del clears that letter, and the one after removes b
        // from the field, leaving a.
        KeyTaps.tap(ime, "n", "i", "Del");
        assertEquals("n", ime.candidateState.composingText);
        KeyTaps.tap(ime, "Del");
        KeyTaps.tap(ime, "Del");
        assertEquals("a", field.getText().toString());

        // Key 5 acts as enter here. With ni composing it commits the letters after a, giving ani;
        // pressed again on an empty buffer it fires the send action exactly once.
        KeyTaps.tap(ime, "n", "i", "5");
        assertEquals("ani", field.getText().toString());
        KeyTaps.tap(ime, "5");
        assertEquals(List.of(EditorInfo.IME_ACTION_SEND), actions);
    }
}
