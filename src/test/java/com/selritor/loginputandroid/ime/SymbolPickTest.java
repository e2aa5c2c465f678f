package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.selritor.loginputandroid.AppStart;
import com.selritor.loginputandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ConfigHolder;

/** A symbol picked in the symbol panel goes into the field; the panel's return and delete keys act on the field. */
@RunWith(RobolectricTestRunner.class)
public class SymbolPickTest {

    @Test
    public void pickedSymbolReachesTheField() throws Exception {
        EditText field = AppStart.focusedField();
        IMEService ime = AppStart.startKeyboard(field);
        // The user's boot buttons: a swipe down on "a" opens the symbol panel.
        Map<String, Object> buttons = new LinkedHashMap<>(ConfigHolder.current().getBootButtonMap());
        buttons.put("a⇣", "#符号库");
        ConfigHolder.current().setBootButtonMap(buttons);
        View root = ime.keyboardController.rootView;

        SwipeTest.gesture(ime, KeyTaps.key(ime, "a"), 150, false);
        View panel = root.findViewById(R.id.punc_emoji_panel);
        // Picks class 1, then that class's first symbol.
        pick(ime, panel.findViewById(R.id.class_view), 1);
        pick(ime, panel.findViewById(R.id.content_view), 0);
        assertEquals("，", field.getText().toString());

        // The symbol panel stays open after a pick (locked by default).
        panel.findViewById(R.id.btn_return).performClick();
        KeyTaps.settle();
        assertEquals("，\n", field.getText().toString());
        // Two deletes: one for the newline, one for "，".
        panel.findViewById(R.id.btn_delete).performClick();
        panel.findViewById(R.id.btn_delete).performClick();
        KeyTaps.settle();
        assertEquals("", field.getText().toString());
    }

    /** A tap on the item at position of the laid-out list or grid. */
    private static void pick(IMEService ime, AdapterView<?> list, int position) throws Exception {
        View root = ime.keyboardController.rootView;
        // Laid out at 1080 px first, so the list has children to click. getChildAt counts visible
        // children, which match positions only while the list is unscrolled.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        list.performItemClick(list.getChildAt(position), position, position);
        KeyTaps.settle();
    }
}
