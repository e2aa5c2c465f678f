package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertEquals;

import com.selritor.loginputandroid.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import unnamed.ConfigHolder;

/** A swipe shortcut set to "#四码上屏" turns four-code commit on. */
@RunWith(RobolectricTestRunner.class)
public class FourCodeSwipeTest {

    @Test
    public void swipeShortcutSetsFourCodeCommit() throws Exception {
        IMEService ime = AppStart.startKeyboard(AppStart.focusedField());
        // The swipe down on "k" (its "k⇣" boot button) set to the command.
        Map<String, Object> buttons = new HashMap<>(ConfigHolder.get().getBootButtonMap());
        buttons.put("k\u21e3", "#四码上屏");
        ConfigHolder.get().setBootButtonMap(buttons);
        SwipeTest.gesture(ime, KeyTaps.key(ime, "k"), 300, false);
        // After the command, four-code is 1.
        assertEquals(1, ConfigHolder.get().getFourCode());
    }
}
