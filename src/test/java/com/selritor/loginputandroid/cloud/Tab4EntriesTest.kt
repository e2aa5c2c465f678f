/*
 * Checks, in Robolectric with the CloudServer rule in place, that two rows of the cloud tab open
 * their pages: the cloud plans row opens a browser of keyboard-map records, and the extended
 * dictionary row opens an ExtendedDictFragment.
 */
package com.selritor.loginputandroid.cloud

import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.SettingsDriver
import com.selritor.loginputandroid.ui.tab2.ExtendedDictFragment
import com.selritor.loginputandroid.ui.tab4.CloudBrowserFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cloud tab's entries open the cloud browser and the extended dictionary page. */
@RunWith(RobolectricTestRunner::class)
class Tab4EntriesTest {
    @get:Rule
    val cloud = CloudServer()

    @Test
    fun theEntriesOpenTheBrowserOfTheirTypeAndTheExtendedDictionaryPage() {
        val activity = CloudDriver.openCloudTab()

        SettingsDriver.tap(SettingsDriver.find(activity, activity.getString(R.string.settings_row_cloud_plans)))
        val browser = SettingsDriver.page(activity) as CloudBrowserFragment
        assertEquals(CloudRecordType.KEYBOARD_MAPS, browser.recordType)

        // Going back and then idling returns to the tab, so the second row is found there rather
        // than inside the browser page.
        activity.onBackPressedDispatcher.onBackPressed()
        SettingsDriver.idle()
        SettingsDriver.tap(SettingsDriver.find(activity, activity.getString(R.string.settings_row_extended_dict)))
        assertTrue(SettingsDriver.page(activity) is ExtendedDictFragment)
    }
}
