package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewParent;

import com.selritor.loginputandroid.AppStart;
import com.selritor.loginputandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 23: the floating keyboard, turned on in the quick tools, holds the keys, and typing on them offers candidates. */
@RunWith(RobolectricTestRunner.class)
public class FloatingKeyboardTest {

    @Test
    public void floatingKeyboardHoldsTheKeys() throws Exception {
        IMEService ime = AppStart.startKeyboard(AppStart.focusedField());
        View root = ime.keyboardController.rootView;

        root.findViewById(R.id.quick_tools_button).performClick();
        root.findViewById(R.id.btn_quick_tools_floating).performClick();
        root.findViewById(R.id.quick_tools_button).performClick();
        KeyTaps.settle();
        ViewParent parent = KeyTaps.key(ime, "s").getParent();
        while (parent != null && parent != ime.keyboardController.holder.floatingLayout) {
            parent = parent.getParent();
        }
        assertTrue(parent != null);
        KeyTaps.tap(ime, "s", "h", "i");
        CandidateBar.await(ime, "是");
    }
}
