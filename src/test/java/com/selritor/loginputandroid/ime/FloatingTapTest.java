package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.selritor.loginputandroid.AppStart;
import com.selritor.loginputandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 27: each tap on the floating keyboard types its key at once, not when the next key goes down. */
@RunWith(RobolectricTestRunner.class)
public class FloatingTapTest {

    @Test
    public void floatingTapTypesItsKeyAtOnce() throws Exception {
        IMEService ime = AppStart.startKeyboard(AppStart.focusedField());
        View root = ime.keyboardController.rootView;

        root.findViewById(R.id.quick_tools_button).performClick();
        root.findViewById(R.id.btn_quick_tools_floating).performClick();
        root.findViewById(R.id.quick_tools_button).performClick();
        KeyTaps.settle();
        KeyTaps.tap(ime, "w", "o", "m", "e", "n");
        assertEquals("women", ime.candidateState.composingText);
        CandidateBar.await(ime, "我们");
    }
}
