/*
 * Covers the keyboard selection screen opened from the home page. openFromHome taps the keyboard
 * row, starts KeyboardSelectionActivity with the captured intent and presses the button that opens
 * the system's input method settings. It returns the controller so each test can simulate coming
 * back with pause and resume. If the app's IME is then enabled, a dialog offers it and its
 * negative button leads back to MainActivity. If not, nothing is offered and the continue button
 * leads back.
 */
package com.selritor.loginputandroid.ui

import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import com.selritor.loginputandroid.MainActivity
import com.selritor.loginputandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The keyboard screen, its way to the system's input settings and its way back to the app. */
@RunWith(RobolectricTestRunner::class)
class KeyboardSelectionTest {

    /**
     * Returns the controller rather than the activity, because the tests need to drive its
     * lifecycle afterwards.
     */
    private fun openFromHome(): org.robolectric.android.controller.ActivityController<KeyboardSelectionActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        SettingsDriver.tap(SettingsDriver.find(main, main.getString(R.string.settings_row_keyboard)))
        // Tapping the row only queues an intent, so the screen is built here from that intent, as
        // the system would build it.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(KeyboardSelectionActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(KeyboardSelectionActivity::class.java, intent).setup()
        controller.get().findViewById<Button>(R.id.btn_open_ime_settings).performClick()
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(controller.get()).nextStartedActivity.action)
        return controller
    }

    @Test
    fun afterEnablingTheKeyboardInTheSystemSettingsTheScreenOffersItAndLeadsBack() {
        val controller = openFromHome()
        val screen = controller.get()
        val imm = screen.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(
            InputMethodInfo(screen.packageName, "com.selritor.loginputandroid.ime.IMEService", "Loginput", null)))
        // Pausing and resuming stands in for returning from the settings screen, which is when the
        // screen looks again at the enabled keyboards.
        controller.pause().resume()

        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        SettingsDriver.idle()
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // Leading back also finishes this screen, so it does not stay on the back stack.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun comingBackWithoutEnablingItOffersNothingAndContinueLeadsBack() {
        val controller = openFromHome()
        controller.pause().resume()
        // No dialog has been shown at all while the keyboard is not enabled.
        assertNull(ShadowDialog.getLatestDialog())

        val screen = controller.get()
        screen.findViewById<Button>(R.id.btn_continue).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }
}
