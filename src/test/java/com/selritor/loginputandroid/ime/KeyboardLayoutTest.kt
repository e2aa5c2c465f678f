package com.selritor.loginputandroid.ime

import com.selritor.loginputandroid.AppStart
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.SettingsUser
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ConfigHolder

/** The keyboard opens for a text field in the layout the Appearance page picks. */
@RunWith(RobolectricTestRunner::class)
class KeyboardLayoutTest {

    @Test
    fun opensInTheLayoutTheAppearancePagePicks() {
        val ime = AppStart.startKeyboard(AppStart.focusedField())
        // The key lookup below needs the board in a window with its keys placed.
        KeyTaps.show(ime)
        assertNotNull(KeyTaps.key(ime, "q"))

        val user = SettingsUser()
        user.tapHubRow(user.string(R.string.settings_row_ui_settings))
        user.tapPageRow("Keyboard layout")
        user.choose(2)
        // Lets the chosen layout reach the keyboard before its keys are looked up.
        KeyTaps.settle()
        // A "qw" key only shows once the 14-key board is up.
        assertNotNull(KeyTaps.key(ime, "qw"))
        // The 14-key board's own row shows now, and turns its pinyin bar on.
        user.tapPageRow("Pinyin bar on the 14-key board")
        assertTrue(ConfigHolder.current().pinyinBar14Key)
        val config = ConfigHolder.getConfigManager()
        // The store is written directly, not through the page; true means the write was taken.
        assertTrue(config.setConfig(config::keyboardLayoutStore, 8))
        KeyTaps.settle()
        assertNotNull(KeyTaps.key(ime, "abc"))
    }
}
