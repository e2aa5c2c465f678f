/*
 * A 150 px downward swipe on "a" under the built-in boot buttons must attach the symbol panel to
 * the input view; a click on the panel's close button must take it off again.
 */
package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.selritor.loginputandroid.AppStart;
import com.selritor.loginputandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A swipe down on a key with no command opens the symbol panel; its close button closes it. */
@RunWith(RobolectricTestRunner.class)
public class SymbolPanelTest {

    @Test
    public void swipeDownOpensSymbolPanel() throws Exception {
        IMEService ime = AppStart.startKeyboard(AppStart.focusedField());

        SwipeTest.gesture(ime, KeyTaps.key(ime, "a"), 150, false);
        View root = ime.keyboardController.rootView;
        View panel = root.findViewById(R.id.punc_emoji_panel);
        assertNotNull(panel);
        panel.findViewById(R.id.btn_close).performClick();
        // findViewById also finds invisible views, so null here means the panel was removed from
        // the tree, not just hidden.
        assertNull(root.findViewById(R.id.punc_emoji_panel));
    }
}
