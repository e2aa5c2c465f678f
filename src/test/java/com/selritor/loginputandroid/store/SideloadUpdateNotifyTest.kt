/*
 * Checks that the keyboard's update check posts one notification for a newer build and stays
 * silent when run again for the same version. Each run deletes the stored last-check file so the
 * check is due, starts and stops the keyboard service, and waits for the background work before
 * reading the notification manager. The UpdateServer rule supplies whatever the check fetches, and
 * the expected text carries version 4.8.0. The second run comes after the first notification is
 * cancelled, so an empty list there means the version was remembered rather than merely left on
 * screen.
 */
package com.selritor.loginputandroid.store

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ime.IMEService
import com.selritor.loginputandroid.ui.SettingsDriver
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SideloadUpdates

/** The keyboard's daily check posts the update notification for a newer build, once for that version. */
@RunWith(RobolectricTestRunner::class)
class SideloadUpdateNotifyTest {
    @get:Rule
    val update = UpdateServer()

    /** Starts the keyboard a day after the last check and waits for its update check. */
    private fun startKeyboardNextDay() {
        // Removing the last-check file makes the check due on this start, whatever an earlier run
        // stored.
        val app = RuntimeEnvironment.getApplication()
        File(app.filesDir, "sideload_update_last_check").delete()
        Robolectric.buildService(IMEService::class.java).create().destroy()
        // Blocks until an empty task on the update executor has run, so the check queued by the
        // service has been reached before notifications are read.
        SideloadUpdates.executor.submit {}.get()
        SettingsDriver.idle()
    }

    @Test
    fun theDailyCheckNotifiesANewerBuildOnce() {
        val app = RuntimeEnvironment.getApplication()
        // Without this grant the app may not post notifications on platform versions that require
        // POST_NOTIFICATIONS, and the list would stay empty.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        startKeyboardNextDay()
        // single() fails on zero or on more than one notification, so the check must post exactly
        // one.
        val posted = shadowOf(notifications).allNotifications.single()
        assertEquals(app.getString(R.string.sideload_update_notification_title), shadowOf(posted).contentTitle)
        assertEquals(app.getString(R.string.sideload_update_notification_text, "4.8.0"), shadowOf(posted).contentText)

        // Cancelling first means an empty list after the second check shows that nothing new was
        // posted.
        notifications.cancelAll()
        startKeyboardNextDay()
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }
}
