package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.selritor.loginputandroid.AppStart;
import com.selritor.loginputandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import unnamed.Side;

/** Issue 4, job 5: the quick tools button opens the quick tools panel, and a tool picked there acts on the keyboard. */
@RunWith(RobolectricTestRunner.class)
// Real text measuring, so that the panel's titles take the width they take on a device.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuickToolsTest {

    @Test
    public void oneHandLeftFromQuickTools() throws Exception {
        IMEService ime = AppStart.startKeyboard(AppStart.focusedField());

        View root = ime.keyboardController.rootView;
        // With the bar empty of a composition's candidates, the quick tools button slides in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, root.findViewById(R.id.quick_tools_layout).getVisibility());
        root.findViewById(R.id.quick_tools_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The open panel has room below its titles: the tool lies inside the input view.
        View tool = ClipboardHistoryTest.withText(root, "One hand, left");
        int[] at = new int[2];
        int[] rootAt = new int[2];
        tool.getLocationInWindow(at);
        root.getLocationInWindow(rootAt);
        assertTrue(tool.getHeight() > 0);
        assertTrue(at[1] >= rootAt[1] && at[1] + tool.getHeight() <= rootAt[1] + root.getHeight());
        tool.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Side.Left, ime.keyboardController.holder.getOneHandSide());
    }
}
