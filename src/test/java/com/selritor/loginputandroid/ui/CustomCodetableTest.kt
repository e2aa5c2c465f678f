/*
 * Works the custom code table page against custom.db. One test imports a tab-separated text file,
 * in which only well-formed lines become rows. It then adds a row through the editor and edits it,
 * and the database is read directly to check the result. The other test shows that the editor
 * refuses a blank code or an empty word, stays open and saves nothing. rows formats each database
 * entry as "code word weight" so assertions compare plain strings.
 */
package com.selritor.loginputandroid.ui

import com.google.android.material.textfield.TextInputEditText
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.tab2.CustomCodetableEditorFragment
import com.selritor.loginputandroid.ui.tab2.CustomCodetableSettings
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.CodetableDbHelper

/** The rows of custom.db, a text file imported into it, and the editor that adds and edits a row. */
@RunWith(RobolectricTestRunner::class)
class CustomCodetableTest {

    /**
     * Opens custom.db at version 1 and lists every entry, which makes any stray insert show up in
     * the comparisons.
     */
    private fun rows(activity: android.app.Activity) =
        CodetableDbHelper(activity, "custom.db", null, 1).getAllEntries().map { "${it.code} ${it.table} ${it.weight}" }

    private fun fill(editor: CustomCodetableEditorFragment, code: String, word: String) {
        editor.requireView().findViewById<TextInputEditText>(R.id.et_code).setText(code)
        editor.requireView().findViewById<TextInputEditText>(R.id.et_table).setText(word)
        SettingsDriver.tap(editor.requireView().findViewById(R.id.btn_save))
    }

    @Test
    fun importsAFileThenAddsAndEditsARow() {
        val activity = SettingsDriver.openHubRow(R.id.nav_func, R.string.settings_row_custom_codetable)
        assertTrue(SettingsDriver.page(activity) is CustomCodetableSettings)
        // One valid line with code, word and weight 3, plus a line with no tabs that the import
        // must skip.
        val file = File(activity.cacheDir, "table.txt").apply { writeText("nh\t你好\t3\nbroken line\n") }
        shadowOf(activity).clickMenuItem(R.id.menu_import)
        SettingsDriver.pick(activity, file)
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        // Importing asks for confirmation first, and only the positive button starts it.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        SettingsDriver.idle()
        // Exactly one row: the broken line was dropped and the weight 3 was kept.
        assertEquals(listOf("nh 你好 3"), rows(activity))
        assertNotNull(SettingsDriver.find(activity, "你好"))

        shadowOf(activity).clickMenuItem(R.id.menu_add)
        SettingsDriver.idle()
        fill(SettingsDriver.page(activity) as CustomCodetableEditorFragment, "zg", "中国")
        // Saving returns from the editor to the list, where the new word appears.
        assertTrue(SettingsDriver.page(activity) is CustomCodetableSettings)
        assertNotNull(SettingsDriver.find(activity, "中国"))

        SettingsDriver.tap(SettingsDriver.find(activity, "中国"))
        val editor = SettingsDriver.page(activity) as CustomCodetableEditorFragment
        assertEquals("zg", editor.requireView().findViewById<TextInputEditText>(R.id.et_code).text.toString())
        fill(editor, "zg", "中国人")
        // A set because row order is not fixed. There are still two rows, so editing replaced the
        // 中国 row instead of adding one, and a row added without a weight has weight 0.
        assertEquals(setOf("nh 你好 3", "zg 中国人 0"), rows(activity).toSet())
    }

    @Test
    fun theEditorRefusesAnEmptyCodeOrWord() {
        val activity = SettingsDriver.openHubRow(R.id.nav_func, R.string.settings_row_custom_codetable)
        shadowOf(activity).clickMenuItem(R.id.menu_add)
        SettingsDriver.idle()
        val editor = SettingsDriver.page(activity) as CustomCodetableEditorFragment
        // A code of a single space counts as empty, so blank input is rejected as well as empty
        // input.
        fill(editor, " ", "中国")
        assertNotNull(editor.requireView().findViewById<TextInputEditText>(R.id.et_code).error)
        fill(editor, "zg", "")
        assertNotNull(editor.requireView().findViewById<TextInputEditText>(R.id.et_table).error)
        // After both refusals the editor is still open and custom.db is still empty.
        assertTrue(SettingsDriver.page(activity) is CustomCodetableEditorFragment)
        assertEquals(emptyList<String>(), rows(activity))
    }
}
