/*
 * Checks two things the settings pages turn down. A paid switch tapped without a purchase must
 * stay off, both on screen and in ConfigHolder's config, and must leave a dialog showing. A blank
 * edit of a quick punctuation entry must change nothing while the list is full at seven.
 */
package com.selritor.loginputandroid.ui

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.selritor.loginputandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.ConfigHolder

/** What the settings pages refuse. */
@RunWith(RobolectricTestRunner::class)
class SettingsRefusalsTest {

    @Test
    fun unpaidAPaidSwitchRowSpringsBackAndOpensThePaywall() {
        val user = SettingsUser()
        user.tapHubRow(user.string(R.string.settings_row_function_settings))
        user.tapPageRow("Sound on key press")
        assertFalse(user.pageRow("Sound on key press").findViewById<SwitchCompat>(R.id.settings_row_switch).isChecked)
        // The config behind the switch must be unchanged as well, not only the view.
        assertFalse(ConfigHolder.current().clickSound)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun quickPunctuationTakesNoEighthAndNoBlankEntry() {
        val user = SettingsUser()
        user.tapHubRow(user.string(R.string.settings_row_ui_settings))
        user.tapPageRow("Quick punctuation")
        val view = user.page.requireView()
        val list = view.findViewById<RecyclerView>(R.id.rv_pinyin_bar_punc)
        val add = view.findViewById<TextView>(R.id.btn_add_punc)
        assertEquals(7, list.adapter!!.itemCount)
        assertFalse(add.isEnabled)

        list.getChildAt(0).performClick()
        // Only spaces are typed, so the first entry keeps its ， and the list still holds seven
        // entries.
        user.typeInDialog("   ")
        assertEquals("，", (list.getChildAt(0) as TextView).text.toString())
        assertEquals(7, ConfigHolder.current().nineKeyQuickPuncList.size)
    }
}
