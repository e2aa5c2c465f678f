package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;

import com.selritor.loginputandroid.AppStart;
import com.selritor.loginputandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import unnamed.Side;

/** The quick tools button opens the quick tools panel, and a tool picked there acts on the keyboard. */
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
        // The open panel has room below its titles: its first tools lie inside the input view, and it scrolls to its last.
        View tool = ClipboardHistoryTest.withText(root, "One hand, left");
        assertInside(root, tool);
        ScrollView tools = root.findViewById(R.id.quick_tools_panel);
        // ScrollView clamps scrollTo, so the content's full height scrolls to the very end.
        tools.scrollTo(0, tools.getChildAt(0).getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        assertInside(root, root.findViewById(R.id.quick_tools_height_slider));
        // performClick needs no on-screen place, so the tool is clicked although the panel is
        // scrolled away from it.
        tool.performClick();
        // Runs the main looper 500 ms ahead, for the side change the tool posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Side.Left, ime.keyboardController.holder.getOneHandSide());
    }

    /** The view has a height and lies inside the input view. */
    private static void assertInside(View root, View view) {
        int[] at = new int[2];
        int[] rootAt = new int[2];
        view.getLocationInWindow(at);
        root.getLocationInWindow(rootAt);
        // A view of zero height could pass the bounds check, so a height is required first.
        assertTrue(view.getHeight() > 0);
        // Both the top and the bottom edge, in window coordinates, must lie within the root's
        // span.
        assertTrue(at[1] >= rootAt[1] && at[1] + view.getHeight() <= rootAt[1] + root.getHeight());
    }
}
