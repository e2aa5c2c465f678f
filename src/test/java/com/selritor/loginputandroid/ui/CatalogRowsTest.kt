/*
 * Shows that the function-settings rows, the saved config.json and the running keyboard agree.
 * With premium bought and the keyboard started on a focused field, a key tap first vibrates.
 * Turning off the vibrate switch dims the dependent vibration-type row, and setting four-code
 * commit to its second choice shows "Auto commit". Both values reach the saved config and a
 * freshly built ConfigManager. tapKey drives real touch events through the keyboard's touch area,
 * so the haptic result reflects what the keyboard does with the current config.
 */
package com.selritor.loginputandroid.ui

import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.SwitchCompat
import com.selritor.loginputandroid.AppStart
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ime.ConfigManager
import com.selritor.loginputandroid.ime.IMEService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Catalog rows show their settings, write them to config.json, and the keyboard follows. */
@RunWith(RobolectricTestRunner::class)
class CatalogRowsTest {

    @Test
    fun rowsShowAndSaveTheirSettingsAndTheKeyboardReadsThem() {
        buyPremium()
        val ime = AppStart.startKeyboard(AppStart.focusedField())
        // Vibration is on by default, as the checked switch below confirms, so key 101 records
        // KEYBOARD_TAP feedback.
        assertEquals(HapticFeedbackConstants.KEYBOARD_TAP, shadowOf(tapKey(ime, "101")).lastHapticFeedbackPerformed())

        val user = SettingsUser()
        user.tapHubRow(user.string(R.string.settings_row_function_settings))
        // A function rather than a value, because the row may be rebound after a tap and a stored
        // view could be stale.
        fun switch() = user.pageRow("Vibrate on key press").findViewById<SwitchCompat>(R.id.settings_row_switch)
        assertTrue(switch().isChecked)
        assertEquals("Off", user.rowValue("Four-code commit"))
        assertEquals("Medium", user.rowValue("Vibration type"))
        assertEquals(1f, user.pageRow("Vibration type").alpha)

        user.tapPageRow("Vibrate on key press")
        assertFalse(switch().isChecked)
        // The vibration type depends on the switch: it is off with it.
        assertEquals(0.5f, user.pageRow("Vibration type").alpha)
        user.tapPageRow("Four-code commit")
        // Index 1 of the four-code choices is saved as FourCode 1 and labelled "Auto commit".
        user.choose(1)
        assertEquals("Auto commit", user.rowValue("Four-code commit"))

        val saved = user.savedConfig()
        assertFalse(saved.getBoolean("ClickVibrate"))
        assertEquals(1, saved.getInt("FourCode"))
        // A new ConfigManager reads the saved settings, standing in for a keyboard restart.
        val restarted = ConfigManager()
        assertFalse(restarted.clickVibrate)
        assertEquals(1, restarted.fourCode)
        // -1 means key 102 recorded no haptic feedback after vibration was turned off.
        assertEquals(-1, shadowOf(tapKey(ime, "102")).lastHapticFeedbackPerformed())
    }

    /** Touches the key whose code tag is [code] on the keyboard's touch area, as a finger would. */
    private fun tapKey(ime: IMEService, code: String): Button {
        val ctrl = ime.keyboardController
        val root = ctrl.rootView
        // A width of exactly 1080 with unspecified height lets the keyboard size itself, so keys
        // get real bounds before one is chosen.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        @Suppress("UNCHECKED_CAST")
        val key = (ctrl.keyboardLayout.buttonsByKey.values as Collection<Array<Button>>).flatMap { it.toList() }.first { it.tag == code && it.width > 0 }
        val at = IntArray(2).also { key.getLocationOnScreen(it) }
        val area = IntArray(2).also { ctrl.touchArea.getLocationOnScreen(it) }
        // The key's centre is converted into touch-area coordinates. For example, a key at screen
        // x 300 and width 100, with the area at x 0, is touched at x 350.
        val x = at[0] - area[0] + key.width / 2f
        val y = at[1] - area[1] + key.height / 2f
        // Both events share one down time, as a single press does.
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Events go to the touch area, not the button, so the keyboard's own hit-testing
            // decides which key was pressed.
            ctrl.touchArea.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        }
        return key
    }
}
