package com.selritor.loginputandroid.store

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ime.IMEService
import com.selritor.loginputandroid.ui.SettingsDriver
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.UpdateServerStandIn
import unnamed.ServerSettings
import unnamed.SideloadUpdates

/**
 * Issue 6, job 5: the update check of the About page and the keyboard's daily check both reach the
 * update server, which refuses: the page says the check failed and no notification is posted.
 */
@RunWith(RobolectricTestRunner::class)
class SideloadUpdateCheckTest {
    private val server = UpdateServerStandIn()

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(ServerSettings.UPDATE_SERVER)
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun bothChecksReachTheRefusingServerAndOfferNothing() {
        System.setProperty(ServerSettings.UPDATE_SERVER, server.start())
        val activity = SettingsDriver.openHubRow(R.id.nav_others, R.string.settings_row_about)
        SettingsDriver.tap(SettingsDriver.find(activity, activity.getString(R.string.settings_row_check_update)))
        val failed = activity.getString(R.string.sideload_update_check_failed)
        waitUntil { ShadowToast.getTextOfLatestToast() == failed }
        assertEquals(failed, ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("/android_latest.json"), server.requests)

        Robolectric.buildService(IMEService::class.java).create()
        waitUntil { server.requests.size == 2 }
        SideloadUpdates.executor.submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("/android_latest.json", "/android_latest.json"), server.requests)
        assertTrue(File(activity.filesDir, "sideload_update_last_check").exists())
        val notifications = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }
}
