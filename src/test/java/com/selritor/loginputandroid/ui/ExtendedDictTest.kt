/*
 * Follows a subscriber through the extended dictionary page. The test fakes a store purchase so
 * the subscription flow turns true. It then switches the feature on, adds a picked text file,
 * which is copied unchanged into ExtendedTables, and loads that file into extended.db. The
 * resulting CellsInfo row names the file and counts only its well-formed lines. The @After hook
 * clears the fake purchase and waits for the flow to leave true, so later tests start unpaid.
 */
package com.selritor.loginputandroid.ui

import android.database.sqlite.SQLiteDatabase
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.tab2.ExtendedDictFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.BillingClientCore
import unnamed.BillingManager
import unnamed.BillingResponse
import unnamed.ConfigHolder
import unnamed.Purchase

/** A subscriber turns the extended dictionary on, imports a picked file and sees it listed. */
@RunWith(RobolectricTestRunner::class)
class ExtendedDictTest {

    /**
     * Without this reset the fake subscription would carry over into other tests that expect an
     * unpaid user.
     */
    @After
    fun storeHoldsNothingAgain() {
        BillingClientCore.setPurchasesForTest(emptyList())
        BillingManager.instance.onPurchasesUpdated(BillingResponse(BillingResponse.OK, ""), emptyList<Purchase>())
        SettingsDriver.await { BillingManager.subscribedFlow.value != true }
    }

    @Test
    fun aPickedFileIsImportedIntoExtendedDbAndListed() {
        // The test's own purchase: the store reports a subscription.
        val purchase = Purchase("{\"productId\":\"premium\",\"purchaseToken\":\"t1\",\"purchaseState\":0,\"acknowledged\":true}")
        BillingClientCore.setPurchasesForTest(listOf(purchase))
        // Setting the purchases alone is not enough; the update callback is what pushes them to
        // BillingManager, and await blocks until the flow reflects it.
        BillingManager.instance.onPurchasesUpdated(BillingResponse(BillingResponse.OK, ""), listOf(purchase))
        SettingsDriver.await { BillingManager.subscribedFlow.value == true }

        val activity = SettingsDriver.openHubRow(R.id.nav_func, R.string.settings_row_extended_dict)
        assertTrue(SettingsDriver.page(activity) is ExtendedDictFragment)
        // Tapping the row title toggles the switch, which a subscriber is allowed to turn on.
        SettingsDriver.tap(SettingsDriver.find(activity, activity.getString(R.string.settings_row_extended_dict)))
        assertTrue(ConfigHolder.current().extendedDict)

        // Two valid entries, one with a weight, and one malformed line.
        val picked = File(activity.cacheDir, "mydict.txt").apply { writeText("你好\tni'hao\n世界\tshi'jie\t5\nbad\n") }
        shadowOf(activity).clickMenuItem(R.id.menu_add)
        SettingsDriver.pick(activity, picked)
        // The file is listed by its name without extension once the copy has finished.
        SettingsDriver.await { SettingsDriver.findOrNull(activity, "mydict") != null }
        assertEquals(picked.readText(), File(activity.filesDir, "ExtendedTables/mydict.txt").readText())

        SettingsDriver.tap(SettingsDriver.find(activity, "mydict"))
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        SettingsDriver.await { SettingsDriver.findOrNull(activity, activity.getString(R.string.extended_dict_loaded)) != null }

        SQLiteDatabase.openDatabase(activity.getDatabasePath("extended.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT CellName, CellRowCount FROM CellsInfo", null).use { c ->
                assertTrue(c.moveToFirst())
                assertEquals("mydict", c.getString(0))
                // Two rows, so the malformed "bad" line was not counted.
                assertEquals(2, c.getInt(1))
            }
        }
    }
}
