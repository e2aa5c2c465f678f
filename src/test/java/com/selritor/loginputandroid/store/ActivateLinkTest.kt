/*
 * Starts a local licence server, points the LICENSE_SERVER system property at it and opens an
 * activation link. The test checks that the link resolves to ActivateLinkActivity, then runs the
 * main looper until the activity finishes or 20 seconds pass. It then expects exactly one request,
 * to /v1/activate, the redeem-failed toast, MainActivity started next, neither licence file
 * written, and no active licence or entitlement. The @After stops the server and clears the
 * property, so no later test reaches it.
 */
package com.selritor.loginputandroid.store

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.selritor.loginputandroid.MainActivity
import com.selritor.loginputandroid.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.LicenseServerStandIn
import unnamed.BillingManager
import unnamed.Licensing
import unnamed.ServerSettings

/** An activation link asks the licence server, which refuses; the features stay locked. */
@RunWith(RobolectricTestRunner::class)
class ActivateLinkTest {
    private val server = LicenseServerStandIn()

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(ServerSettings.LICENSE_SERVER)
    }

    @Test
    fun aRefusedLinkShowsTheFailureOpensTheAppAndKeepsFeaturesLocked() {
        System.setProperty(ServerSettings.LICENSE_SERVER, server.start())
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("loginputandroid://activate?email=user%40example.com&code=ABCD-1234"))
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Confirms the manifest routes this link to ActivateLinkActivity; the !! fails the test
        // when nothing resolves.
        assertEquals(ActivateLinkActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)

        val activity = Robolectric.buildActivity(ActivateLinkActivity::class.java, link).create().get()
        val end = System.currentTimeMillis() + 20_000
        // The sleep gives off-main-thread work time, and idle runs what it posts back; on timeout
        // the loop ends and the assertions below fail.
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf("/v1/activate"), server.requests)
        assertEquals(activity.getString(R.string.sideload_redeem_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(File(activity.filesDir, "sideload_license.json").exists())
        assertFalse(File(activity.filesDir, "sideload_redeem.json").exists())
        assertFalse(Licensing.manager.isActive())
        assertFalse(BillingManager.entitlement.isEntitled())
    }
}
