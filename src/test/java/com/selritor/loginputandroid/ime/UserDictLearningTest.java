/*
 * Types "shijian", taps "事件", types "shijian" again and waits until "实践" is offered; space must
 * then commit "事件" a second time, so the word tapped once now ranks first.
 */
package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.selritor.loginputandroid.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A picked word goes to the user dictionary and comes first the next time. */
@RunWith(RobolectricTestRunner.class)
public class UserDictLearningTest {

    @Test
    public void pickedWordRanksFirstNextTime() throws Exception {
        EditText field = AppStart.focusedField();
        IMEService ime = AppStart.startKeyboard(field);

        CandidateBar.type(ime, "shijian");
        CandidateBar.tap(ime, "事件");
        CandidateBar.type(ime, "shijian");
        CandidateBar.await(ime, "实践");
        CandidateBar.type(ime, " ");
        assertEquals("事件事件", field.getText().toString());
    }
}
