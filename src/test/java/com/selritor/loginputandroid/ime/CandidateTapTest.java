package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.selritor.loginputandroid.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tapped candidate of the bar, not the first, is committed into the field. */
@RunWith(RobolectricTestRunner.class)
public class CandidateTapTest {

    @Test
    public void tappedCandidateIsCommitted() throws Exception {
        EditText field = AppStart.focusedField();
        IMEService ime = AppStart.startKeyboard(field);

        CandidateBar.type(ime, "shijian");
        // Waiting for 是 makes sure the bar is filled before the duplicates are counted.
        CandidateBar.await(ime, "是");
        // A word that two lookups find (its syllable's words and the first syllable's) is offered once.
        assertEquals(1, ime.keyboardController.candidateBarAdapter.items.stream().filter(e -> "是".equals(e.getWord())).count());
        // 事件 is tapped by its text wherever it stands in the bar.
        CandidateBar.tap(ime, "事件");
        assertEquals("事件", field.getText().toString());
    }
}
