/*
 * Drives About, then Check for updates, in the settings against a local update server that the
 * UpdateServer rule serves from stubs/update for each test. checkForUpdates taps the row, then
 * waits for an empty task on SideloadUpdates.executor before idling the UI, so the dialog or toast
 * the check leads to can be read. The three tests cover a newer build offered in a dialog with
 * version, code and size, a build that is not newer giving a toast, and Download fetching a file
 * that is refused and removed from the cache.
 */
package com.selritor.loginputandroid.store

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.selritor.loginputandroid.MainActivity
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.cloud.ServedFolder
import com.selritor.loginputandroid.ui.SettingsDriver
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.UpdateServerStandIn
import unnamed.ServerSettings
import unnamed.SideloadUpdates

/** The update server: stubs/update. */
class UpdateServer : ServedFolder("stubs/update", ServerSettings.UPDATE_SERVER, ::UpdateServerStandIn)

/**
 * About → Check for updates offers a newer build (version, code and size; Download / Later) or says
 * the app is up to date; Download fetches the file, which the app refuses and deletes, as it is no package of
 * this app.
 */
@RunWith(RobolectricTestRunner::class)
class SideloadUpdateCheckTest {
    /**
     * The get: target puts the annotation on the property's getter, where JUnit looks for the
     * rule.
     */
    @get:Rule
    val update = UpdateServer()

    /** Opens About, taps Check for updates and waits for the check. */
    private fun checkForUpdates(): MainActivity {
        val activity = SettingsDriver.openHubRow(R.id.nav_others, R.string.settings_row_about)
        SettingsDriver.tap(SettingsDriver.find(activity, activity.getString(R.string.settings_row_check_update)))
        // get() blocks until the empty task has run on the executor that the check uses.
        SideloadUpdates.executor.submit {}.get()
        SettingsDriver.idle()
        return activity
    }

    private fun message(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun aNewerBuildIsOfferedWithItsVersionCodeAndSize() {
        // 1,572,864 bytes is 1.5 × 1,048,576, which the dialog shows as "1.5 MB".
        File(update.root, "loginput-update.bin").writeBytes(ByteArray(1_572_864))
        val activity = checkForUpdates()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.sideload_update_available, "4.8.0", 4800, "1.5 MB"), message(dialog))
        assertEquals(activity.getString(R.string.sideload_update_later), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
    }

    @Test
    fun aBuildNotNewerSaysTheAppIsUpToDate() {
        // Overwriting android_latest.json with versionCode 4796 makes the served build not newer,
        // so a toast comes instead of the offer.
        File(update.root, "android_latest.json").writeText("""{"versionCode": 4796, "url": "{server}/loginput-update.bin"}""")
        val activity = checkForUpdates()
        assertEquals(activity.getString(R.string.sideload_update_latest), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun downloadFetchesTheFileAndRefusesItAsNoPackageOfThisApp() {
        val activity = checkForUpdates()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A second wait on the executor and idle let the download and its check finish before the
        // dialogs are read.
        SideloadUpdates.executor.submit {}.get()
        SettingsDriver.idle()
        // The progress dialog reads 100, so the whole file arrived before the app refused it; the
        // cached copy must then be gone.
        assertEquals(activity.getString(R.string.sideload_update_downloading, 100), message(ShadowDialog.getLatestDialog() as AlertDialog))
        assertEquals(activity.getString(R.string.sideload_update_bad_apk), ShadowToast.getTextOfLatestToast())
        assertFalse(File(activity.cacheDir, "sideload-update.apk").exists())
    }
}
