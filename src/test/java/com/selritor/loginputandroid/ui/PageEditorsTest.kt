/*
 * Exercises settings pages whose rows open their own editors: choice lists, a multi-choice dialog,
 * sliders and linked switches. Each test acts through SettingsUser and checks both the row's
 * displayed value and the fields of ConfigHolder.current(). Tests that need paid features call
 * buyPremium first. One test keeps a running keyboard's frame and checks that it resizes when the
 * height slider moves. Another changes the app language and night mode through AppCompatDelegate.
 */
package com.selritor.loginputandroid.ui

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.selritor.loginputandroid.AppStart
import com.selritor.loginputandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ConfigHolder

/** The pages with editors of their own. */
@RunWith(RobolectricTestRunner::class)
class PageEditorsTest {

    @Test
    fun functionSettingsConvertFuzzAndSetTheCursorSpeed() {
        buyPremium()
        val user = SettingsUser()
        val config = ConfigHolder.current()
        user.tapHubRow(user.string(R.string.settings_row_function_settings))
        user.tapPageRow("Simplified to traditional")
        // The second choice turns s2T on with s2tType 0 and is shown as "Traditional".
        user.choose(1)
        assertTrue(config.s2T)
        assertEquals(0, config.s2tType)
        assertEquals("Traditional", user.rowValue("Simplified to traditional"))

        user.tapPageRow("Fuzzy pinyin")
        // The fuzzy dialog takes several choices: items 0 and 5 are ticked, and the config changes
        // only after the positive button.
        user.choose(0)
        user.choose(5)
        user.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        user.idle()
        // Only the two ticked pairs are on, and en2eng stays off, so the row shows a count of 2.
        assertTrue(config.an2ang && config.l2n && !config.en2eng)
        assertEquals(user.string(R.string.fuzzy_selected_count, 2), user.rowValue("Fuzzy pinyin"))

        // The slider's far end saves 140 as the cursor speed.
        user.slideToEnd("Cursor move speed")
        assertEquals(140, config.cursorMoveSpeed)
        assertEquals("140", user.rowValue("Cursor move speed"))
    }

    @Test
    fun theKeyboardFollowsTheHeightSlider() {
        buyPremium()
        // The frame comes from a keyboard started before the change, so the assertion shows the
        // live keyboard follows the saved height.
        val frame = AppStart.startKeyboard(AppStart.focusedField()).keyboardController.holder.keyboardViews.keyboardFrame
        val user = SettingsUser()
        user.tapHubRow(user.string(R.string.settings_row_ui_settings))
        user.slideToEnd("Keyboard height")
        assertEquals(500f, ConfigHolder.current().keyboardHeight)
        // The height is stored in dp and applied in pixels. For example, 500 dp at density 2 gives
        // 1000 px.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500f, frame.resources.displayMetrics).toInt(), frame.layoutParams.height)
    }

    @Test
    fun othersSetTheLanguageAndTheAppearance() {
        val user = SettingsUser()
        user.tab(R.id.nav_others)
        // Reads the value text of the hub row whose title matches, straight from the hub group.
        fun value(title: Int) = user.page.requireView().findViewById<View>(R.id.settings_hub_group).let { group ->
            (group as android.view.ViewGroup).children.first { it.findViewById<TextView>(R.id.settings_hub_row_title).text == user.string(title) }
                .findViewById<TextView>(R.id.settings_hub_row_value).text.toString()
        }
        assertEquals(user.string(R.string.language_system_default), value(R.string.app_language))
        user.tapHubRow(user.string(R.string.app_language))
        user.choose(1)
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // Leaving the tab and coming back rebuilds the hub, so the row value is read fresh after
        // the language change.
        user.tab(R.id.nav_pref)
        user.tab(R.id.nav_others)
        assertEquals("English", value(R.string.app_language))

        user.tapHubRow(user.string(R.string.settings_appearance_title))
        // The third appearance choice selects MODE_NIGHT_YES.
        user.choose(2)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun aboutShowsTheVersionInItsFooter() {
        val user = SettingsUser()
        user.tab(R.id.nav_others)
        user.tapHubRow(user.string(R.string.settings_row_about))
        val list = user.page.requireView() as RecyclerView
        // The footer is the last item and RecyclerView binds only visible items, so the list is
        // scrolled there first.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        user.idle()
        val footer = user.string(R.string.about_version_footer, "1.0.1", 4796, "4.0.2")
        assertTrue(list.children.any { (it as? TextView)?.text == footer })
    }

    @Test
    fun incognitoClipboardGoesWithTheClipboardHistory() {
        buyPremium()
        val user = SettingsUser()
        val config = ConfigHolder.current()
        user.tab(R.id.nav_func)
        user.tapHubRow(user.string(R.string.settings_row_security_privacy))
        val history = user.string(R.string.settings_row_clipboard)
        val incognito = user.string(R.string.settings_row_incognito)
        // Incognito clipboard depends on clipboard history, which is off, so the row is dimmed and
        // a tap leaves it off.
        assertEquals(0.5f, user.pageRow(incognito).alpha)
        user.tapPageRow(incognito)
        assertFalse(config.pasteBoardProtection)
        user.tapPageRow(history)
        user.tapPageRow(incognito)
        assertTrue(config.pasteBoardHistory && config.pasteBoardProtection)

        // Turning history off also clears incognito, unchecks its switch and dims it again.
        user.tapPageRow(history)
        assertFalse(config.pasteBoardProtection)
        assertFalse(user.pageRow(incognito).findViewById<SwitchCompat>(R.id.settings_row_switch).isChecked)
        assertEquals(0.5f, user.pageRow(incognito).alpha)
    }
}
