/*
 * Types "womenxuexi" through the candidate bar helper, waits for "我们学习" to be offered, then types
 * a space and expects exactly that sentence in the field, showing space commits the engine's
 * sentence candidate.
 */
package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.selritor.loginputandroid.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pinyin of two words gives the engine's sentence candidate, which space commits. */
@RunWith(RobolectricTestRunner.class)
public class SentenceCandidateTest {

    @Test
    public void longerPinyinGivesSentence() throws Exception {
        EditText field = AppStart.focusedField();
        IMEService ime = AppStart.startKeyboard(field);

        CandidateBar.type(ime, "womenxuexi");
        CandidateBar.await(ime, "我们学习");
        CandidateBar.type(ime, " ");
        assertEquals("我们学习", field.getText().toString());
    }
}
