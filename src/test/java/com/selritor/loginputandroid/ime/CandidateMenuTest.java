/*
 * Types shijian as key events on a started keyboard and long-presses the 事件 candidate. It then
 * checks that the latest alert dialog is showing and that its first item is the stick-to-first
 * text.
 */
package com.selritor.loginputandroid.ime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.selritor.loginputandroid.AppStart;
import com.selritor.loginputandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A long press on a candidate of the bar opens the candidate menu. */
@RunWith(RobolectricTestRunner.class)
public class CandidateMenuTest {

    @Test
    public void longPressOpensCandidateMenu() throws Exception {
        IMEService ime = AppStart.startKeyboard(AppStart.focusedField());

        CandidateBar.type(ime, "shijian");
        // performLongClick returns true only when a long-click listener handled the press, so this
        // also checks that the item has one.
        assertTrue(CandidateBar.item(ime, "事件").performLongClick());
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(menu.isShowing());
        assertEquals(ime.getString(R.string.stick_to_first), shadowOf(menu).getItems()[0]);
    }
}
