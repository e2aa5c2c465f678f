package com.selritor.loginputandroid.ime

import com.selritor.loginputandroid.AppStart
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ConfigHolder

/** Issue 4, job 1: the keyboard opens for a text field in the layout the config picks. */
@RunWith(RobolectricTestRunner::class)
class KeyboardLayoutTest {

    @Test
    fun opensInTheLayoutTheConfigPicks() {
        val ime = AppStart.startKeyboard(AppStart.focusedField())
        KeyTaps.show(ime)
        assertNotNull(KeyTaps.key(ime, "q"))

        val config = ConfigHolder.getConfigManager()
        assertTrue(config.setConfig(config::keyboardLayoutStore, 14))
        KeyTaps.settle()
        assertNotNull(KeyTaps.key(ime, "qw"))
        assertTrue(config.setConfig(config::keyboardLayoutStore, 8))
        KeyTaps.settle()
        assertNotNull(KeyTaps.key(ime, "abc"))
    }
}
