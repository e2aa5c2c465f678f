package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertTrue;

import android.view.ViewParent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The floating keyboard, turned on in the quick tools, holds the keys, and typing on them offers candidates. */
@RunWith(RobolectricTestRunner.class)
public class FloatingKeyboardTest {

    @Test
    public void floatingKeyboardHoldsTheKeys() throws Exception {
        IMEService ime = KeyTaps.startFloating();
        ViewParent parent = KeyTaps.key(ime, "s").getParent();
        // Walks up the parents; reaching the top (null) means the key is not inside the floating
        // layout.
        while (parent != null && parent != ime.keyboardController.holder.floatingLayout) {
            parent = parent.getParent();
        }
        assertTrue(parent != null);
        KeyTaps.tap(ime, "s", "h", "i");
        CandidateBar.await(ime, "是");
    }
}
