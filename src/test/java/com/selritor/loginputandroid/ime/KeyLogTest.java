/*
 * Opens the quick tools and taps their Key log entry, found by its text. It then types a as a key
 * event and checks the text of the view tagged key_log.
 */
package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.selritor.loginputandroid.AppStart;
import com.selritor.loginputandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With the quick tools' key log open, a typed key shows in its log. */
@RunWith(RobolectricTestRunner.class)
public class KeyLogTest {

    @Test
    public void typedKeyShowsInKeyLog() throws Exception {
        IMEService ime = AppStart.startKeyboard(AppStart.focusedField());
        View root = ime.keyboardController.rootView;

        root.findViewById(R.id.quick_tools_button).performClick();
        ClipboardHistoryTest.withText(root, "Key log").performClick();
        CandidateBar.type(ime, "a");
        // keyCodeToString gives the constant's name, KEYCODE_A, so the log is expected to show the
        // key code's name rather than the letter typed.
        assertEquals(KeyEvent.keyCodeToString(KeyEvent.KEYCODE_A), ((TextView) root.findViewWithTag("key_log")).getText().toString());
    }
}
