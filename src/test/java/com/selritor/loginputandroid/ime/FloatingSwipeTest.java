/*
 * Maps the swipe-down shortcut on key a to the #浮动键盘 command and sets that map on the config. It
 * then performs the gesture and checks that the floating layout becomes visible.
 */
package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.selritor.loginputandroid.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ConfigHolder;

/** A swipe shortcut set to the floating keyboard command turns the floating keyboard on. */
@RunWith(RobolectricTestRunner.class)
public class FloatingSwipeTest {

    @Test
    public void swipeCommandTurnsFloatingKeyboardOn() throws Exception {
        IMEService ime = AppStart.startKeyboard(AppStart.focusedField());
        // The map is copied, the entry is added to the copy and the copy is set back, leaving the
        // returned map object unchanged.
        Map<String, Object> buttons = new LinkedHashMap<>(ConfigHolder.current().getBootButtonMap());
        buttons.put("a⇣", "#浮动键盘");
        ConfigHolder.current().setBootButtonMap(buttons);

        SwipeTest.gesture(ime, KeyTaps.key(ime, "a"), 150, false);
        assertEquals(View.VISIBLE, ime.keyboardController.holder.floatingLayout.getVisibility());
    }
}
