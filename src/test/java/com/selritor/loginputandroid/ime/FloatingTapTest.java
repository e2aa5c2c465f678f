package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each tap on the floating keyboard types its key at once, not when the next key goes down. */
@RunWith(RobolectricTestRunner.class)
public class FloatingTapTest {

    @Test
    public void floatingTapTypesItsKeyAtOnce() throws Exception {
        IMEService ime = KeyTaps.startFloating();
        KeyTaps.tap(ime, "w", "o", "m", "e", "n");
        // All five letters are composing right after the taps, with no further key needed to
        // release the last one.
        assertEquals("women", ime.candidateState.composingText);
        CandidateBar.await(ime, "我们");
    }
}
