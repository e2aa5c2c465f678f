/*
 * Checks PaidFeatureGuard.guardSwitch against BillingManager's subscription state. With no
 * purchase, turning the guarded switch on flips it back and leaves the bound config property off.
 * It also shows a dialog whose subscribe button leads to the subscription destination. With a
 * purchase reported, the switch and the property stay on until the purchase is gone and
 * enforceSubscription resets the property. BillingManager's state outlives each test, so the After
 * method clears purchases and waits for the subscribed flag to drop.
 */
package com.selritor.loginputandroid.util

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.selritor.loginputandroid.R
import com.google.android.material.switchmaterial.SwitchMaterial
import com.selritor.loginputandroid.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.BaseFragment
import unnamed.BillingClientCore
import unnamed.BillingManager
import unnamed.BillingResponse
import unnamed.ConfigHolder
import unnamed.Purchase

/** The paywall in force while the billing stand-in answers unpaid; it leads to the subscription page. */
@RunWith(RobolectricTestRunner::class)
class PaidFeatureGuardTest {

    /**
     * Builds MainActivity and returns the first child fragment of its primary navigation fragment,
     * which owns the guarded switch and its navigation.
     */
    private fun homeFragment(): BaseFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.primaryNavigationFragment!!
        return host.childFragmentManager.fragments.first() as BaseFragment
    }

    /**
     * Runs after every test so that a purchase reported in one test does not leave the next one
     * subscribed.
     */
    @After
    fun storeHoldsNothingAgain() {
        BillingClientCore.setPurchasesForTest(emptyList())
        BillingManager.instance.onPurchasesUpdated(BillingResponse(BillingResponse.OK, ""), emptyList<Purchase>())
        waitForSubscribed(false)
    }

    /**
     * Polls subscribedFlow every 20 ms for up to five seconds, because the flag need not be set
     * when onPurchasesUpdated returns. It then runs the main looper so that queued UI work sees
     * the new value.
     */
    private fun waitForSubscribed(expected: Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (BillingManager.subscribedFlow.value != expected && System.currentTimeMillis() < end) Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun unpaidPremiumSwitchSpringsBackAndOpensThePaywall() {
        val fragment = homeFragment()
        val config = ConfigHolder.getConfigManager()
        val switch = SwitchMaterial(fragment.requireContext())
        // The setting is passed as a property reference, through which the guard reads and writes
        // it.
        PaidFeatureGuard.guardSwitch(fragment, switch, config::emptyClean)
        // No dialog is showing before the switch is touched.
        assertNull(ShadowDialog.getLatestDialog())

        switch.isChecked = true
        // The guard reacts on the main looper, so the looper is idled before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(switch.isChecked)
        assertFalse(config.emptyClean)
        val paywall = ShadowDialog.getLatestDialog()
        assertTrue(paywall.isShowing)

        // Its subscribe button closes it and opens the subscription page.
        paywall.findViewById<View>(R.id.btnSubscribe).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(paywall.isShowing)
        assertEquals(R.id.fragment_subscription, NavHostFragment.findNavController(fragment).currentDestination!!.id)
    }

    @Test
    fun aPurchaseTheStoreReportsKeepsTheSwitchOnAndEnforceResetsWithoutIt() {
        val fragment = homeFragment()
        val config = ConfigHolder.getConfigManager()
        val purchase = Purchase("{\"productId\":\"premium\",\"purchaseToken\":\"t1\",\"purchaseState\":0,\"acknowledged\":true}")
        BillingClientCore.setPurchasesForTest(listOf(purchase))
        BillingManager.instance.onPurchasesUpdated(BillingResponse(BillingResponse.OK, ""), listOf(purchase))
        // The flag must already be true when the switch is guarded; otherwise the guard treats the
        // user as unpaid.
        waitForSubscribed(true)

        val switch = SwitchMaterial(fragment.requireContext())
        PaidFeatureGuard.guardSwitch(fragment, switch, config::emptyClean)
        switch.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(switch.isChecked)
        assertTrue(config.emptyClean)
        assertNull(ShadowDialog.getLatestDialog())

        // The store no longer reports it: the paid setting goes back to its default.
        BillingClientCore.setPurchasesForTest(emptyList())
        BillingManager.instance.onPurchasesUpdated(BillingResponse(BillingResponse.OK, ""), emptyList<Purchase>())
        waitForSubscribed(false)
        // Run once the flag is false, enforceSubscription puts emptyClean back to false.
        config.enforceSubscription()
        assertFalse(config.emptyClean)
    }
}
