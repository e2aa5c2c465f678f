/*
 * Opens the subscription page from the preferences hub and checks how it looks when no licence is
 * stored. With sideload_license.json absent, the status reads inactive and the end date is hidden.
 * The redeem and purchase buttons show and the unregister button is hidden.
 */
package com.selritor.loginputandroid.store

import android.view.View
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.SettingsDriver
import com.selritor.loginputandroid.ui.tab1.SubscriptionFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The subscription page shows the licence state, here none. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionPageTest {

    @Test
    fun withoutLicenceThePageShowsTheInactiveBadgeAndNoDate() {
        val activity = SettingsDriver.openHubRow(R.id.nav_pref, R.string.settings_row_auth)
        val page = SettingsDriver.page(activity) as SubscriptionFragment

        // This precondition makes the inactive state follow from the missing licence file, not
        // from anything else the page reads.
        assertFalse(File(activity.filesDir, "sideload_license.json").exists())
        assertEquals(activity.getString(R.string.subscription_status_inactive), page.tvStatus.text.toString())
        // GONE rather than INVISIBLE, so the date takes no space when there is no licence.
        assertEquals(View.GONE, page.tvEndDate.visibility)
        assertEquals(View.VISIBLE, page.btnRedeem.visibility)
        assertEquals(View.VISIBLE, page.btnPurchase.visibility)
        assertEquals(View.GONE, page.btnUnreg.visibility)
    }
}
