/*
 * Opens MainActivity and selects the four bottom-navigation items in turn, checking that
 * navigation lands on each item's page. Each menu item id must also be a destination id in the nav
 * graph, because the current destination's id is compared with the selected item. The page is read
 * back as the host's primary navigation fragment and its class is checked.
 */
package com.selritor.loginputandroid.ui

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selritor.loginputandroid.MainActivity
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.tab1.HomeFragment
import com.selritor.loginputandroid.ui.tab2.Tab2Fragment
import com.selritor.loginputandroid.ui.tab3.OthersFragment
import com.selritor.loginputandroid.ui.tab4.Tab4Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The four tabs of the bottom navigation switch, each to its own page. */
@RunWith(RobolectricTestRunner::class)
class BottomNavigationTest {

    @Test
    fun eachTabShowsItsPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        // linkedMapOf keeps this order, so the tabs are visited in sequence and each switch starts
        // from the previous tab.
        val expected = linkedMapOf(
            R.id.nav_func to Tab2Fragment::class.java,
            R.id.nav_others to OthersFragment::class.java,
            R.id.nav_cloud to Tab4Fragment::class.java,
            R.id.nav_pref to HomeFragment::class.java,
        )
        for ((item, page) in expected) {
            nav.selectedItemId = item
            // Runs the queued main-looper work so the navigation triggered by the selection has
            // finished before it is checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(item, host.navController.currentDestination!!.id)
            // The primary navigation fragment is the page the NavHostFragment currently shows.
            assertTrue(page.isInstance(host.childFragmentManager.primaryNavigationFragment))
        }
    }
}
