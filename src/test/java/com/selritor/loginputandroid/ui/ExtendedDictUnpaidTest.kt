/*
 * Shows that an unpaid user cannot turn on the extended dictionary. Tapping the row title opens
 * the paywall dialog, while the config flag stays off, the switch is unchecked again and
 * extended.db is never created.
 */
package com.selritor.loginputandroid.ui

import android.widget.CompoundButton
import com.selritor.loginputandroid.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.ConfigHolder

/** For an unpaid user the extended-dictionary switch springs back and the paywall shows. */
@RunWith(RobolectricTestRunner::class)
class ExtendedDictUnpaidTest {

    @Test
    fun theSwitchSpringsBackAndNoDatabaseIsMade() {
        val activity = SettingsDriver.openHubRow(R.id.nav_func, R.string.settings_row_extended_dict)
        val title = SettingsDriver.find(activity, activity.getString(R.string.settings_row_extended_dict))
        SettingsDriver.tap(title)

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(ConfigHolder.current().extendedDict)
        // The switch is looked up from the title's root view, since it shares the row with the
        // title.
        assertFalse((title.rootView.findViewById<CompoundButton>(R.id.settings_row_switch)).isChecked)
        // No database file means the refusal happened before any dictionary setup.
        assertFalse(activity.getDatabasePath("extended.db").exists())
    }
}
