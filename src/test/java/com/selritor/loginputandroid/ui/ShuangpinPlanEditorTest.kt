/*
 * Opens the shuangpin plan editor through SettingsDriver from the function tab's hub row and types
 * into its sheng and yun lists, where each row holds an EditText. Saving writes a plist named
 * after the plan under ShuangpinPlan in the app's files directory. It also makes that plan
 * ConfigHolder's input plan and shows a toast. A built-in plan's name is turned down with a toast,
 * no file is written and the editor stays open.
 */
package com.selritor.loginputandroid.ui

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.tab2.ShuangpinPlanEditorFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.ConfigHolder
import unnamed.readPlist

/** The shuangpin plan editor maps sheng and yun on the 27 keys and saves the plan. */
@RunWith(RobolectricTestRunner::class)
class ShuangpinPlanEditorTest {

    /**
     * Returns the activity together with the editor, because the files directory and the toast
     * strings are read through the activity.
     */
    private fun editor(): Pair<com.selritor.loginputandroid.MainActivity, ShuangpinPlanEditorFragment> {
        val activity = SettingsDriver.openHubRow(R.id.nav_func, R.string.settings_row_shuangpin_plan)
        return activity to SettingsDriver.page(activity) as ShuangpinPlanEditorFragment
    }

    /**
     * Sets the text of the row at index row in the list with id list. Only rows already laid out
     * as children can be reached this way.
     */
    private fun type(editor: ShuangpinPlanEditorFragment, list: Int, row: Int, text: String) =
        editor.requireView().findViewById<RecyclerView>(list).getChildAt(row).findViewById<EditText>(R.id.etValue).setText(text)

    @Test
    fun aNewPlanSavesItsShengAndYunAndBecomesTheInputPlan() {
        val (activity, editor) = editor()
        // The text searched for does not matter here. The call is made because findOrNull measures
        // and lays out the window at 1080 by 4000, which gives the lists their child rows.
        SettingsDriver.findOrNull(activity, "")
        assertEquals(27, editor.requireView().findViewById<RecyclerView>(R.id.rvSheng).adapter!!.itemCount)
        editor.requireView().findViewById<TextInputEditText>(R.id.etPlanName).setText("Mine")
        // Sheng row 6 is saved under key u and yun row 0 under key q, as the asserts below show.
        type(editor, R.id.rvSheng, 6, "sh")
        // Two finals separated by a space are stored joined by a bar: "iu ia" becomes "iu|ia".
        type(editor, R.id.rvYun, 0, "iu ia")
        SettingsDriver.tap(editor.requireView().findViewById(R.id.btnSave))

        val plan = File(File(activity.filesDir, "ShuangpinPlan"), "Mine.plist").readPlist()
        assertEquals("2.0", plan["Version"])
        assertEquals(mapOf("u" to "sh"), plan["Sheng"])
        assertEquals(mapOf("q" to "iu|ia"), plan["Yun"])
        assertEquals("Mine", ConfigHolder.current().inputPlanName)
        assertEquals(activity.getString(R.string.plan_saved), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aBuiltInPlansNameIsRefused() {
        val (activity, editor) = editor()
        editor.requireView().findViewById<TextInputEditText>(R.id.etPlanName).setText("自然码")
        SettingsDriver.tap(editor.requireView().findViewById(R.id.btnSave))

        assertEquals(activity.getString(R.string.plan_name_builtin_conflict), ShadowToast.getTextOfLatestToast())
        assertFalse(File(File(activity.filesDir, "ShuangpinPlan"), "自然码.plist").exists())
        // After the refusal, the editor is still the page shown.
        assertTrue(SettingsDriver.page(activity) is ShuangpinPlanEditorFragment)
    }
}
