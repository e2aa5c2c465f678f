/*
 * Drives the cloud code-table browser against a local test server: it waits for the two records
 * served from the copied folder, rewrites the records file and pulls to refresh until only the new
 * record shows, then stops the server and pulls again, expecting the network error panel with the
 * list hidden. Each step depends on the one before, since the same browser and list are reused
 * throughout.
 */
package com.selritor.loginputandroid.cloud

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.SettingsDriver
import com.selritor.loginputandroid.ui.tab4.CloudBrowserFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The browser lists the server's records of its type; pulling reloads them; with
 * the server gone it shows the error instead of the list.
 */
@RunWith(RobolectricTestRunner::class)
class CloudBrowserTest {
    /**
     * Targets the getter so JUnit finds the rule; it copies stubs/cloud to a temporary folder and
     * serves it for each test.
     */
    @get:Rule
    val cloud = CloudServer()

    /**
     * A finger drags the list down and lets go. Robolectric draws no frames, so the spinner's
     * animation, which tells the page to refresh when it ends, is ended here as a frame would.
     */
    private fun pull(layout: SwipeRefreshLayout) {
        val x = layout.width / 2f
        val t = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20f, 0))
        // Ten moves 10 ms apart, each 80 px lower, drag the finger from y 20 to 820, an 800 px
        // pull.
        for (i in 1..10) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, MotionEvent.ACTION_MOVE, x, 20f + 80f * i, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 820f, 0))
        assertTrue(layout.isRefreshing)
        // Takes the first child that is not the list as the spinner.
        val spinner = (0 until layout.childCount).map(layout::getChildAt).first { it !is RecyclerView }
        spinner.javaClass.getMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        SettingsDriver.idle()
    }

    @Test
    fun listsTheRecordsReloadsOnPullAndShowsTheErrorWhenTheServerIsGone() {
        val activity = CloudDriver.openCloudTab()
        SettingsDriver.tap(SettingsDriver.find(activity, activity.getString(R.string.settings_row_cloud_codetables)))
        val browser = SettingsDriver.page(activity) as CloudBrowserFragment
        val list = browser.binding!!.rvCloudRecords as RecyclerView
        val swipe = browser.binding!!.swipeRefresh as SwipeRefreshLayout
        // waitUntil gives up silently after 20 s, so the assertion below is what reports a
        // timeout.
        CloudDriver.waitUntil { CloudDriver.shownNames(activity, list).size == 2 }
        assertEquals(listOf("wubi86-sample", "cangjie-sample"), CloudDriver.shownNames(activity, list))

        // Written into the served copy, so the next request returns only this record.
        File(cloud.root, "records/MainCodeTables.json").writeText(
            "[{\"recordName\": \"zhengma-sample\", \"recordType\": \"MainCodeTables\", \"Name\": \"zhengma-sample\", " +
                "\"Description\": \"New\", \"UploadUserName\": \"tester\", \"DownloadTimes\": 0, \"VoteUpTimes\": 0, \"VoteDownTimes\": 0}]"
        )
        pull(swipe)
        CloudDriver.waitUntil { CloudDriver.shownNames(activity, list) == listOf("zhengma-sample") }
        assertEquals(listOf("zhengma-sample"), CloudDriver.shownNames(activity, list))

        // With the server stopped, the second pull's request fails.
        cloud.server.stop()
        pull(swipe)
        val empty = browser.binding!!.textEmpty as TextView
        val error = activity.getString(R.string.tab4_error_network)
        CloudDriver.waitUntil { empty.text.toString() == error }
        assertEquals(error, empty.text.toString())
        assertEquals(View.VISIBLE, (browser.binding!!.layoutEmpty as View).visibility)
        assertEquals(View.GONE, list.visibility)
    }
}
