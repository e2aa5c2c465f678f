/*
 * Robolectric tests that drive the app's cloud pages through the CloudDriver and SettingsDriver
 * helpers. The first test opens the code-table listing and a record, checks its shown fields, and
 * confirms the download. It then checks the saved file bytes, the scheme registered with a CUSTOM
 * origin, and, after going back, the badge on the list. The second navigates to the browser with a
 * keyboard-background record type and waits for the preview image to load.
 */
package com.selritor.loginputandroid.cloud

import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.SettingsDriver
import com.selritor.loginputandroid.ui.tab4.CloudBrowserFragment
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.DictionaryResource
import unnamed.InputSchemeStore
import unnamed.PlanSource

/**
 * A record's detail page shows it and downloads its table where the keyboard and
 * the code-table pages read it, and the list marks it; a keyboard background shows its image.
 */
@RunWith(RobolectricTestRunner::class)
class CloudDetailTest {
    /**
     * JUnit wraps each test method with this rule, so it is set up before and torn down after
     * every test.
     */
    @get:Rule
    val cloud = CloudServer()

    @Test
    fun theDetailShowsTheRecordAndDownloadsItsTableForTheCodeTablePages() {
        val activity = CloudDriver.openCloudTab()
        // Opens the code-table listing before the record, so the download below is expected under
        // CodeTable.
        SettingsDriver.tap(SettingsDriver.find(activity, activity.getString(R.string.settings_row_cloud_codetables)))
        val detail = CloudDriver.openRecord(activity, "wubi86-sample")
        val b = detail.binding
        assertEquals("wubi86-sample", b.textDetailName.text.toString())
        assertEquals("A small sample main code table", b.textDetailDescription.text.toString())
        assertEquals("tester", b.textDetailUploader.text.toString())
        assertEquals("12", b.textDetailDownloads.text.toString())

        // The click raises a confirmation dialog; idling runs pending work so the dialog exists
        // before getLatestDialog fetches it and its positive button starts the download.
        b.button.performClick()
        SettingsDriver.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val done = activity.getString(R.string.tab4_downloaded_only, "wubi86-sample")
        // The download finishes later, so the test polls until the status shows the formatted done
        // message.
        CloudDriver.waitUntil { b.textDetailStatus.text.toString() == done }
        assertEquals(done, b.textDetailStatus.text.toString())
        val table = File(activity.filesDir, "CodeTable/wubi86-sample.txt")
        // The saved table must match the expected source file byte for byte.
        assertArrayEquals(File("stubs/cloud/files/MainCodeTables/wubi86-sample").readBytes(), table.readBytes())
        // The !! fails the test with an exception if no scheme was registered under the record's
        // name.
        val scheme = InputSchemeStore(activity.filesDir).findScheme(DictionaryResource.CODE_TABLE, "wubi86-sample")
        assertEquals(PlanSource.CUSTOM, scheme!!.origin)

        // Back on the list, the downloaded record, and only it, is marked.
        activity.onBackPressedDispatcher.onBackPressed()
        // After going back, the current page is the browser list.
        val list = (SettingsDriver.page(activity) as CloudBrowserFragment).binding!!.rvCloudRecords as RecyclerView
        // Waiting for two shown names makes sure both rows are bound before their badges are read.
        CloudDriver.waitUntil { CloudDriver.shownNames(activity, list).size == 2 }
        // Finds the row by its name view, then looks for the badge inside that row's parent.
        fun badge(name: String) = (SettingsDriver.find(activity, name).parent as View).findViewById<View>(R.id.tv_downloaded_badge)
        assertTrue(CloudDriver.shown(badge("wubi86-sample")))
        // A record that was not downloaded must stay unmarked.
        assertFalse(CloudDriver.shown(badge("cangjie-sample")))
    }

    @Test
    fun aKeyboardBackgroundShowsItsImage() {
        val activity = CloudDriver.openCloudTab()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        // The recordType argument makes the browser list keyboard-background records instead of
        // code tables.
        host.navController.navigate(R.id.action_tab4_to_cloud_browser, bundleOf("recordType" to "KEYBOARD_BACKGROUNDS"))
        SettingsDriver.idle()
        val b = CloudDriver.openRecord(activity, "plain-blue").binding
        // The preview image arrives later, so the test polls until the view holds a drawable.
        CloudDriver.waitUntil { b.imagePreview.drawable != null }
        assertEquals(64, (b.imagePreview.drawable as BitmapDrawable).bitmap.width)
        // Once the image is shown, both the progress indicator and the error text must be hidden.
        assertEquals(View.GONE, b.progressPreview.visibility)
        assertEquals(View.GONE, b.textPreviewError.visibility)
    }
}
