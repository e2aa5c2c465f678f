/*
 * Drives the quick punctuation page the way a user would, through SettingsUser. It opens the page
 * from the UI settings hub and empties the list. It then adds three entries through the add
 * dialog, edits one by tapping it and drags one to a new place. The saved config.json, a newly
 * built ConfigManager and the subtitle of the row on the previous page must all show the same
 * order. The drag helper sends raw touch events and idles the main looper after each one.
 */
package com.selritor.loginputandroid.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ime.ConfigManager
import com.selritor.loginputandroid.ui.tab1.PinyinBarPuncSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pinyin bar's quick punctuation is cleared, added to, edited and reordered. */
@RunWith(RobolectricTestRunner::class)
class QuickPuncTest {

    @Test
    fun quickPunctuationIsEditedAsAListAndSaved() {
        val user = SettingsUser()
        user.tapHubRow(user.string(R.string.settings_row_ui_settings))
        user.tapPageRow("Quick punctuation")
        assertTrue(user.page is PinyinBarPuncSettingsFragment)
        val list = user.page.requireView().findViewById<RecyclerView>(R.id.rv_pinyin_bar_punc)
        val add = user.page.requireView().findViewById<TextView>(R.id.btn_add_punc)
        fun shown() = list.children.map { (it as TextView).text.toString() }.toList()
        assertEquals(listOf("，", "。", "？"), shown().take(3))
        // With seven entries preloaded, the add button starts disabled.
        assertEquals(7, list.adapter!!.itemCount)
        assertFalse(add.isEnabled)

        user.page.requireView().findViewById<TextView>(R.id.btn_reset_punc).performClick()
        user.idle()
        assertEquals(emptyList<String>(), shown())
        for (punc in listOf("，", "。", "？")) {
            add.performClick()
            // Spaces around each mark are typed on purpose: the list shows the bare marks, so what
            // the dialog returns is trimmed before it is stored.
            user.typeInDialog(" $punc ")
        }
        // Tapping the third row opens its edit dialog, so after the next line the list reads ，。！.
        list.getChildAt(2).performClick()
        user.typeInDialog("！")
        // Row 0 (，), dropped on the bottom edge of row 2, lands last: ，。！ becomes 。！，.
        drag(user, list, 0, 2)
        assertEquals(listOf("。", "！", "，"), shown())
        // Three entries are below the limit again, so adding is allowed.
        assertTrue(add.isEnabled)

        val saved = user.savedConfig().getJSONArray("NineKeyQuickPuncList")
        assertEquals(listOf("。", "！", "，"), List(saved.length()) { saved.getString(it) })
        assertEquals(listOf("。", "！", "，"), ConfigManager().nineKeyQuickPuncList)
        user.back()
        // The subtitle on the page row joins the list with single spaces.
        assertEquals("。 ！ ，", user.pageRow("Quick punctuation").findViewById<TextView>(R.id.settings_row_subtitle).text)
    }

    /** Long-presses the row at [from] and drags it down to the bottom edge of the row at [to] (the list is taller, so it does not scroll). */
    private fun drag(user: SettingsUser, list: RecyclerView, from: Int, to: Int) {
        // The drag starts at the vertical middle of the row at from. It ends one pixel above the
        // bottom of the row at to, so the finger stays inside that row.
        val x = list.width / 2f
        val start = (list.getChildAt(from).top + list.getChildAt(from).bottom) / 2f
        val end = list.getChildAt(to).bottom - 1f
        // Every event shares this down time, so the RecyclerView reads them as one gesture.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
            user.idle()
        }
        touch(MotionEvent.ACTION_DOWN, start)
        // Ten even steps: for start 50 and end 300, step i is at 50 + 25·i, and step 10 is exactly
        // end.
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, start + (end - start) * i / 10)
        touch(MotionEvent.ACTION_UP, end)
    }
}
