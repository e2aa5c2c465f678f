package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertEquals;

import com.selritor.loginputandroid.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.Side;

/** A long press on a key runs the action the long-press listener maps it to. */
@RunWith(RobolectricTestRunner.class)
public class LongPressTest {

    @Test
    public void longPressOnEdgeKeyMovesKeyboardToOneHand() throws Exception {
        IMEService ime = AppStart.startKeyboard(AppStart.focusedField());

        // A long press on "a", the left edge key, puts the keyboard in one-hand mode on the left.
        SwipeTest.gesture(ime, KeyTaps.key(ime, "a"), 0, true);
        assertEquals(Side.Left, ime.keyboardController.getSide());
    }
}
