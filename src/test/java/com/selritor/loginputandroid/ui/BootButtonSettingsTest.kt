/*
 * Covers the boot-button settings list and its per-file editor. The list shows each .plist file in
 * BootButtons under the files folder and marks the one in use. Tapping a file opens an editor
 * whose rows pair a key with an editable display text, and saving writes into that plist. A second
 * test copies the default file and asks to use the copy; for an unpaid user that opens the
 * paywall, and both the config and the mark stay on the default file.
 */
package com.selritor.loginputandroid.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.tab2.BootButtonEditFragment
import com.selritor.loginputandroid.ui.tab2.BootButtonSettings
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import unnamed.ConfigHolder
import unnamed.readPlist

/** The boot-button files, the current one marked, and the editor that saves one file's keys. */
@RunWith(RobolectricTestRunner::class)
class BootButtonSettingsTest {

    /**
     * Rows are found through their title text, so a row is the parent of the view whose text is
     * the file name without extension.
     */
    private fun row(activity: android.app.Activity, name: String) =
        SettingsDriver.find(activity, name).parent as View

    @Test
    fun listsTheFilesMarksTheCurrentOneAndSavesAnEditedKey() {
        val activity = SettingsDriver.openHubRow(R.id.nav_func, R.string.settings_row_boot_buttons)
        assertTrue(SettingsDriver.page(activity) is BootButtonSettings)
        // The default file is expected to exist once the page opens, so the edit below has
        // something to write to.
        val file = File(File(activity.filesDir, "BootButtons"), "BootButtons.plist")
        assertTrue(file.exists())
        assertEquals(View.VISIBLE, row(activity, "BootButtons").findViewById<View>(R.id.iv_boot_file_selected).visibility)

        SettingsDriver.tap(SettingsDriver.find(activity, "BootButtons"))
        val editor = SettingsDriver.page(activity) as BootButtonEditFragment
        SettingsDriver.findOrNull(activity, "")
        // The first child of the list is the first key row, and its key text serves as the lookup
        // key in the plist afterwards.
        val first = editor.requireView().findViewById<RecyclerView>(R.id.rvBootButtonEdit).getChildAt(0)
        val key = first.findViewById<TextView>(R.id.tv_boot_key).text.toString()
        first.findViewById<EditText>(R.id.et_boot_display).setText("XYZ")
        SettingsDriver.tap(editor.requireView().findViewById(R.id.btnSave))

        // Reads the plist back from disk, so this proves the save reached the file and not only
        // the screen.
        assertEquals("XYZ", file.readPlist()[key])
        // Saving also leaves the editor and returns to the file list.
        assertTrue(SettingsDriver.page(activity) is BootButtonSettings)
    }

    @Test
    fun usingAnotherFileIsPaidSoTheUnpaidUserSeesThePaywallAndTheMarkStays() {
        val activity = SettingsDriver.openHubRow(R.id.nav_func, R.string.settings_row_boot_buttons)
        val dir = File(activity.filesDir, "BootButtons")
        // A second file is needed to try switching. reloadItems makes the list show the copy that
        // was just written behind the page's back.
        File(dir, "BootButtons.plist").copyTo(File(dir, "Mine.plist"))
        (SettingsDriver.page(activity) as BootButtonSettings).reloadItems()

        SettingsDriver.tap(row(activity, "Mine").findViewById(R.id.btn_boot_file_more))
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's click listener directly with the "use" item, as a menu selection
        // would.
        org.robolectric.Shadows.shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.boot_button_item_use))
        SettingsDriver.idle()

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The current config still names the default file, so the paid-only switch did not take
        // effect.
        assertEquals("BootButtons.plist", ConfigHolder.current().bootButtonName)
        // The copy's mark is INVISIBLE rather than GONE, so rows keep the same layout either way.
        assertEquals(View.INVISIBLE, row(activity, "Mine").findViewById<View>(R.id.iv_boot_file_selected).visibility)
        assertEquals(View.VISIBLE, row(activity, "BootButtons").findViewById<View>(R.id.iv_boot_file_selected).visibility)
    }
}
