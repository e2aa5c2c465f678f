/*
 * Turns on the z-to-zh fuzzy setting, types zongguo as key events and taps 中国, which must then be
 * the field's whole text.
 */
package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.selritor.loginputandroid.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ConfigHolder;

/** With the fuzzy setting z = zh on, "zongguo" offers 中国. */
@RunWith(RobolectricTestRunner.class)
public class FuzzyPinyinTest {

    @Test
    public void fuzzySettingWidensSyllables() throws Exception {
        EditText field = AppStart.focusedField();
        IMEService ime = AppStart.startKeyboard(field);

        // Without this setting, zongguo spells zong guo, while 中国 is spelled zhong guo.
        ConfigHolder.get().setZ2zh(true);
        CandidateBar.type(ime, "zongguo");
        CandidateBar.tap(ime, "中国");
        assertEquals("中国", field.getText().toString());
    }
}
