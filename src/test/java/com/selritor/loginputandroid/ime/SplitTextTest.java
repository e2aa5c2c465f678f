/*
 * Fills the field with "far " and 250 copies of "word ", puts the cursor at the very end and
 * starts the keyboard. It then opens the quick tools panel and its split-text tool, and expects a
 * view showing "far", which lies well over 1,000 characters before the cursor.
 */
package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.selritor.loginputandroid.AppStart;
import com.selritor.loginputandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The quick tools' split-text panel splits the editor's whole text, also what lies more than 1,000 characters before the cursor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplitTextTest {

    @Test
    public void splitTextGetsTextFarBeforeTheCursor() throws Exception {
        EditText field = AppStart.focusedField();
        field.setText("far " + "word ".repeat(250));
        // The cursor at the end puts all of the text before it, none after.
        field.setSelection(field.length());
        IMEService ime = AppStart.startKeyboard(field);

        View root = ime.keyboardController.rootView;
        // Idling 500 ms lets the quick tools button slide in before it is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        root.findViewById(R.id.quick_tools_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardHistoryTest.withText(root, "Split text").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // "far" lies 1,250 characters before the cursor.
        assertNotNull(ClipboardHistoryTest.withText(root, "far"));
    }
}
