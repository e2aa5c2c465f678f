package com.selritor.loginputandroid.ime

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.selritor.loginputandroid.AppStart
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.cloud.CloudDriver
import com.selritor.loginputandroid.cloud.CloudServer
import com.selritor.loginputandroid.ui.SettingsDriver
import com.selritor.loginputandroid.ui.SettingsUser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.ConfigHolder

/** The input-mode page's plan picker and mode list, then the keyboard started on a field. */
private fun openPage(): SettingsUser = SettingsUser().apply {
    // The settings tab first, then the input-mode row of its hub.
    tab(R.id.nav_pref)
    tapHubRow(string(R.string.settings_row_input_mode))
}

/** Writes the user's table CodeTable/[name].txt with [rows], picks it in the main code tables list and waits for its [count] entries. */
private fun pickOwnTable(name: String, rows: String, count: Int): SettingsUser {
    val table = File(RuntimeEnvironment.getApplication().filesDir, "CodeTable/$name.txt")
    // writeText fails when the CodeTable folder is missing, so it is made first.
    table.parentFile!!.mkdirs()
    table.writeText(rows)
    val user = openPage()
    user.tapPageRow("Main code tables")
    user.planRow(name).performClick()
    // The import message carries the entry count, so count must equal the number of rows or this
    // wait never ends.
    SettingsDriver.await { SettingsDriver.findOrNull(user.activity, user.string(R.string.msg_imported_entries, count)) != null }
    return user
}

/** Picks the double-pinyin plan [name] in the Shuangpin plans list. */
private fun pickPlan(name: String): SettingsUser = openPage().apply {
    tapPageRow(string(R.string.settings_row_shuangpin_plan))
    planRow(name).performClick()
    // Idled so the pick has been saved before anything reads the config.
    idle()
}

/** Types [code] on the keyboard and taps [word]. */
private fun typeAndPick(code: String, word: String) {
    val field = AppStart.focusedField()
    val ime = AppStart.startKeyboard(field)
    CandidateBar.type(ime, code)
    CandidateBar.tap(ime, word)
    assertEquals(word, field.text.toString())
}

/** A double-pinyin plan picked in the Shuangpin plans list is saved and turns full pinyin off: 紫光拼音's w o m w offers 我们. */
@RunWith(RobolectricTestRunner::class)
class ShuangpinPlanPickTest {
    @Test
    fun pickedPlanTypesDoublePinyin() {
        val user = pickPlan("紫光拼音")
        assertEquals("紫光拼音", user.rowValue(user.string(R.string.settings_row_shuangpin_plan)))
        assertEquals("紫光拼音", user.savedConfig().getString("InputPlanName"))
        assertFalse(ConfigHolder.current().quanPin)
        // wo and men take two keys each: w o, then m w.
        typeAndPick("womw", "我们")
    }
}

/** 自然码 picked in the Shuangpin plans list types with its own keys: v s g o offers 中国. */
@RunWith(RobolectricTestRunner::class)
class ZiranmaPlanTest {
    @Test
    fun ziranmaKeysOfferZhongguo() {
        pickPlan("自然码")
        // In 自然码, v is zh and s is ong, so zhong is v s; guo is g o.
        typeAndPick("vsgo", "中国")
    }
}

/** A code table the user made (CodeTable/mine.txt), picked in the main code tables list, types its words. */
@RunWith(RobolectricTestRunner::class)
class OwnCodeTablePickTest {
    @Test
    fun pickedTableTypesItsWords() {
        pickOwnTable("mine", "工\taaaa\n式\taaad\n", 2)
        typeAndPick("aaad", "式")
    }
}

/** Full pinyin picked in the mode list brings full pinyin back. */
@RunWith(RobolectricTestRunner::class)
class FullPinyinModeTest {
    @Test
    fun fullPinyinComesBack() {
        val config = ConfigHolder.getConfigManager()
        // Full pinyin is turned off first, so picking it in the list has something to bring back.
        config.setConfig(config::quanPin, false)
        val user = openPage()
        user.tapPageRow(user.string(R.string.settings_row_input_mode))
        // Entry 0 of the mode list is Full pinyin, as coloursInMode(0) shows.
        user.choose(0)
        assertTrue(ConfigHolder.current().quanPin)
        typeAndPick("women", "我们")
    }
}

/** Deleting a built-in plan shows its refusal and keeps it. */
@RunWith(RobolectricTestRunner::class)
class BuiltInPlanDeleteTest {
    @Test
    fun builtInPlanIsKept() {
        val user = openPage()
        val title = user.string(R.string.settings_row_shuangpin_plan)
        user.tapPageRow(title)
        // The row's action button asks to delete the plan.
        user.planRow("紫光拼音").findViewById<View>(R.id.btn_plan_action).performClick()
        user.idle()
        assertEquals(user.string(R.string.cannot_delete_builtin_plan), ShadowToast.getTextOfLatestToast())
        user.tapPageRow(title)
        // Finding the row again after reopening the list shows the plan was kept.
        user.planRow("紫光拼音")
    }
}

/** A main code table downloaded from the cloud and loaded with Load now types its words. */
@RunWith(RobolectricTestRunner::class)
class CloudLoadNowTest {
    @get:Rule
    val cloud = CloudServer()

    @Test
    fun loadedTableTypesItsWords() {
        val config = ConfigHolder.getConfigManager()
        // Code-table mode is on (a table in use), so Load now is offered for a main code table.
        config.setConfig(config::codeTableVersion, 0)
        val activity = CloudDriver.openCloudTab()
        SettingsDriver.tap(SettingsDriver.find(activity, activity.getString(R.string.settings_row_cloud_codetables)))
        val b = CloudDriver.openRecord(activity, "wubi86-sample").binding
        b.button.performClick()
        SettingsDriver.idle()
        val download = ShadowDialog.getLatestDialog() as AlertDialog
        download.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The download dialog is replaced by a second one, whose positive button loads the table.
        CloudDriver.waitUntil { ShadowDialog.getLatestDialog() !== download }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val loaded = activity.getString(R.string.tab4_loaded_and_selected, "wubi86-sample")
        // The status text reaches this string only once the table is loaded and selected.
        CloudDriver.waitUntil { b.textDetailStatus.text.toString() == loaded }
        typeAndPick("bnh", "了")
    }
}

/** Picks the user's table colours (红 jjjj, 绿 jjjk, 蓝 jjkk) on the input-mode page, then mode [choice]; gives the mode row. */
private fun coloursInMode(choice: Int): String {
    // Three rows whose codes share jjj, so one letter tells 红, 绿 and 蓝 apart.
    val user = pickOwnTable("colours", "红\tjjjj\n绿\tjjjk\n蓝\tjjkk\n", 3)
    val mode = user.string(R.string.settings_row_input_mode)
    user.tapPageRow(mode)
    user.choose(choice)
    return user.rowValue(mode)
}

/** Full pinyin picked in the mode list turns a code table in use off: j j j k no longer offers 绿. */
@RunWith(RobolectricTestRunner::class)
class FullPinyinLeavesCodeTableTest {
    @Test
    fun codeTableIsOff() {
        assertEquals("Full pinyin", coloursInMode(0))
        val ime = AppStart.startKeyboard(AppStart.focusedField())
        CandidateBar.type(ime, "jjjk")
        // Waiting for the letters themselves shows the bar has been filled for jjjk before 绿 is
        // looked for.
        CandidateBar.await(ime, "jjjk")
        assertFalse(ime.keyboardController.candidateBarAdapter.items.any { it.word == "绿" })
    }
}

/** The Code table mode alone (pinyin database off) types the table's words: j j j k offers 绿. */
@RunWith(RobolectricTestRunner::class)
class CodeTableAloneTest {
    @Test
    fun tableWordsAreOffered() {
        // Entry 2 of the mode list is the code table alone.
        assertEquals("Code table", coloursInMode(2))
        val ime = AppStart.startKeyboard(AppStart.focusedField())
        CandidateBar.type(ime, "jjjk")
        CandidateBar.await(ime, "绿")
    }
}
