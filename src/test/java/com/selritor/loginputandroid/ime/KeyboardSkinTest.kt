/*
 * Checks that the keyboard's night or day drawing follows the skin colour setting once a purchase
 * is on record. store hands the given purchases to both BillingClientCore and the billing
 * manager's update listener, then polls for up to five seconds until subscribedFlow is true
 * exactly when any purchase was given. The @After call with no purchases empties the store again,
 * so later tests start unsubscribed.
 */
package com.selritor.loginputandroid.ime

import android.content.res.Configuration
import com.selritor.loginputandroid.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BillingClientCore
import unnamed.BillingManager
import unnamed.BillingResponse
import unnamed.ConfigHolder
import unnamed.Purchase

/** The keyboard is drawn night or day by the (paid) skin setting. */
@RunWith(RobolectricTestRunner::class)
class KeyboardSkinTest {

    /**
     * Masks the uiMode of the input view's context, keeping only the night bits, so it compares
     * equal to UI_MODE_NIGHT_YES or UI_MODE_NIGHT_NO.
     */
    private fun night(ime: IMEService) =
        ime.keyboardController.rootView.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

    private fun store(vararg purchases: Purchase) {
        BillingClientCore.setPurchasesForTest(purchases.toList())
        BillingManager.instance.onPurchasesUpdated(BillingResponse(BillingResponse.OK, ""), purchases.toList())
        val end = System.currentTimeMillis() + 5000
        // On timeout the loop just ends without failing; the assertions that follow catch a flag
        // that never changed.
        while (BillingManager.subscribedFlow.value != purchases.isNotEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @After
    fun storeHoldsNothingAgain() = store()

    @Test
    fun skinSettingTurnsTheKeyboardNightAndDay() {
        val ime = AppStart.startKeyboard(AppStart.focusedField())
        assertEquals(Configuration.UI_MODE_NIGHT_NO, night(ime))

        store(Purchase("{\"productId\":\"premium\",\"purchaseToken\":\"t1\",\"purchaseState\":0,\"acknowledged\":true}"))
        val config = ConfigHolder.getConfigManager()
        // A skinColor of 2 gives night and 1 gives day; settle lets the keyboard redraw before
        // uiMode is read.
        assertTrue(config.setConfig(config::skinColor, 2))
        KeyTaps.settle()
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night(ime))
        assertTrue(config.setConfig(config::skinColor, 1))
        KeyTaps.settle()
        assertEquals(Configuration.UI_MODE_NIGHT_NO, night(ime))
    }
}
