package com.selritor.loginputandroid.store

import android.os.Looper
import android.provider.Settings
import com.selritor.loginputandroid.ime.IMEService
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.Licensing

/** The licence check at the keyboard's start stays in force against a file its key did not sign. */
@RunWith(RobolectricTestRunner::class)
class ForgedLicenceTest {

    @Test
    fun aForgedLicenceFileIsDroppedAtTheKeyboardStartAndUnlocksNothing() {
        val app = RuntimeEnvironment.getApplication()
        // Matches the file's deviceId, so a device mismatch is not what drops the file.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val now = System.currentTimeMillis().toString()
        // The daily update check ran just now, so the start asks no server.
        File(app.filesDir, "sideload_update_last_check").writeText(now)
        val licence = File(app.filesDir, "sideload_license.json")
        // An end date far ahead, so expiry is not what drops it either.
        licence.writeText("{\"deviceId\":\"device-1\",\"deviceOk\":true,\"endDate\":\"2099-01-01T00:00:00Z\",\"signature\":\"AAAA\"}")
        val refreshed = File(app.filesDir, "sideload_last_refresh")
        refreshed.writeText(now)

        // Only create() runs; the licence check has to act at service start.
        Robolectric.buildService(IMEService::class.java).create()
        shadowOf(Looper.getMainLooper()).idle()

        // The licence file and its refresh stamp are both deleted.
        assertFalse(licence.exists())
        assertFalse(refreshed.exists())
        assertFalse(Licensing.manager.isActive())
    }
}
