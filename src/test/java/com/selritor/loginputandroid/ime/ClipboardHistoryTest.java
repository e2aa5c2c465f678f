/*
 * Turns clipboard history on, starts the keyboard and puts text on the system clipboard. It then
 * opens the quick tools, the Clipboard history entry and the row holding that text, and checks
 * that the tap pasted the text into the field. withText, a depth-first search of a view tree by
 * exact text, is also used by the key log test.
 */
package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertEquals;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selritor.loginputandroid.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ConfigHolder;

/** With clipboard history on, copied text is listed in the history panel and a tap pastes it. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardHistoryTest {

    @Test
    public void copiedTextIsListedAndTapPastesIt() throws Exception {
        // History is switched on before the copy below, which the panel is then expected to list.
        ConfigHolder.get().setPasteBoardHistory(true);
        EditText field = AppStart.focusedField();
        IMEService ime = AppStart.startKeyboard(field);

        field.getContext().getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("note", "copied words"));
        KeyTaps.settle();
        View root = ime.keyboardController.rootView;
        root.findViewById(com.selritor.loginputandroid.R.id.quick_tools_button).performClick();
        withText(root, "Clipboard history").performClick();
        // The matched text view sits inside its row, so the click goes to its parent, the row
        // itself.
        View row = (View) withText(root, "copied words").getParent();
        row.performClick();
        KeyTaps.settle();
        assertEquals("copied words", field.getText().toString());
    }

    /** The shown text view in the tree with exactly this text. */
    static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // Children are searched only in groups that are visible, and the first match in
        // depth-first order is returned.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // A miss returns null to the recursive caller, but on a view with no parent, the top of
        // the search, it fails the test instead.
        if (view.getParent() == null) {
            throw new AssertionError("nothing shows " + text);
        }
        return null;
    }
}
