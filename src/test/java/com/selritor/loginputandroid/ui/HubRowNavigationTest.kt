/*
 * Checks hub navigation and hub search. For one row on each of three tabs, tapping the row opens
 * its page class, titles the activity with the row's text and hides the bottom bar. Going back
 * returns to the tab's own destination and shows the bar again. The search test types a string
 * that matches nothing and checks that the empty message quotes it trimmed and the row group
 * hides. Clearing the search restores the group with its original child count.
 */
package com.selritor.loginputandroid.ui

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.tab1.FunctionSettings
import com.selritor.loginputandroid.ui.tab2.SecurityPrivacyFragment
import com.selritor.loginputandroid.ui.tab3.AboutSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A hub row opens its page, the bar hides there, and back returns to the tab. */
@RunWith(RobolectricTestRunner::class)
class HubRowNavigationTest {

    @Test
    fun aHubRowOpensItsPageWithoutTheBarAndBackReturnsToTheTab() {
        val user = SettingsUser()
        // Each triple holds a tab, the title of a row on it, and the page class that row should
        // open.
        val tabs = listOf(
            Triple(R.id.nav_pref, R.string.settings_row_function_settings, FunctionSettings::class.java),
            Triple(R.id.nav_func, R.string.settings_row_security_privacy, SecurityPrivacyFragment::class.java),
            Triple(R.id.nav_others, R.string.settings_row_about, AboutSettingsFragment::class.java),
        )
        for ((tab, rowTitle, page) in tabs) {
            user.tab(tab)
            user.tapHubRow(user.string(rowTitle))
            assertTrue(page.isInstance(user.page))
            assertEquals(user.string(rowTitle), user.activity.title)
            assertEquals(View.GONE, user.nav.visibility)

            user.back()
            // Back must land on the tab itself, whose destination id equals its menu id.
            assertEquals(tab, user.host.navController.currentDestination!!.id)
            assertEquals(View.VISIBLE, user.nav.visibility)
        }
    }

    @Test
    fun aSearchThatMatchesNothingSaysSoAndClearingItBringsTheRowsBack() {
        val hub = SettingsUser().page.requireView()
        val rows = hub.findViewById<ViewGroup>(R.id.settings_hub_group)
        val count = rows.childCount
        // The surrounding spaces test trimming: the empty message below quotes "qqzx" alone.
        hub.findViewById<EditText>(R.id.settings_hub_search).setText("  qqzx ")
        val empty = hub.findViewById<TextView>(R.id.settings_hub_search_empty)
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(hub.context.getString(R.string.settings_hub_search_empty, "qqzx"), empty.text.toString())
        assertEquals(View.GONE, rows.visibility)

        hub.findViewById<View>(R.id.settings_hub_search_clear).performClick()
        assertEquals(View.GONE, empty.visibility)
        assertEquals(View.VISIBLE, rows.visibility)
        // The same child count shows that clearing restores every row instead of rebuilding a
        // partial list.
        assertEquals(count, rows.childCount)
    }
}
