/*
 * Builds a new assist plan in the text plan editor. addRowAndSave opens the editor from the
 * function tab, adds one row through the add dialog's two fields and presses Save. This leaves a
 * name dialog open for each test to answer. A valid name writes the file that PlanFileLocator
 * gives for ASSIST plans, while a name with a slash only leaves a toast.
 */
package com.selritor.loginputandroid.ui

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.tab2.TxtPlanEditorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.DictionaryResource
import unnamed.PlanFileLocator

/** The text plan editor adds a row to a new assist plan and saves it under the name the user gives. */
@RunWith(RobolectricTestRunner::class)
class TxtPlanEditorTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own SettingsUser and
     * MainActivity.
     */
    private val user = SettingsUser()

    /** Opens the editor from its hub row, adds the row "ab" -> "你" and presses Save. */
    private fun addRowAndSave(): TxtPlanEditorFragment {
        user.tab(R.id.nav_func)
        user.tapHubRow(user.string(R.string.settings_row_txt_plan))
        val editor = user.page as TxtPlanEditorFragment
        editor.requireView().findViewById<View>(R.id.btnAddRow).performClick()
        user.idle()
        // The dialog's fields come back in depth-first order: the first takes the code and the
        // second the text.
        val fields = edits(user.dialog().window!!.decorView)
        fields[0].setText("ab")
        fields[1].setText("你")
        user.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        user.idle()
        // Checks that the dialog's positive button put exactly one row into the editor's adapter
        // before Save is pressed.
        assertEquals(1, editor.adapter.rows.size)
        editor.requireView().findViewById<View>(R.id.btnSave).performClick()
        user.idle()
        return editor
    }

    /**
     * Collects every EditText under view, depth-first. A view that is neither an EditText nor a
     * ViewGroup gives an empty list.
     */
    private fun edits(view: View): List<EditText> =
        if (view is EditText) listOf(view) else (view as? ViewGroup)?.children?.flatMap { edits(it) }?.toList() ?: emptyList()

    @Test
    fun aNewPlanIsSavedUnderTheNameGiven() {
        addRowAndSave()
        user.typeInDialog("mine")

        val file = PlanFileLocator.planFile(user.activity.filesDir, DictionaryResource.ASSIST, "mine")
        // Each row is written as its key, a tab, its value and a newline.
        assertEquals("ab\t你\n", file.readText())
        assertEquals(user.string(R.string.plan_saved), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aNameWithASlashIsRefused() {
        val editor = addRowAndSave()
        user.typeInDialog("a/b")

        assertEquals(user.string(R.string.plan_name_invalid_chars), ShadowToast.getTextOfLatestToast())
        // An identity check: the very same editor fragment is still the page.
        assertTrue(user.page === editor)
    }
}
