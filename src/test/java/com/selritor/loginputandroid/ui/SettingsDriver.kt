package com.selritor.loginputandroid.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selritor.loginputandroid.MainActivity
import com.selritor.loginputandroid.R
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A user's hands on the settings app in Robolectric: open a tab's row, find text, tap, answer the file picker. */
object SettingsDriver {

    /**
     * Runs main-looper work due within the next 600 ms of Robolectric's clock. Work delayed longer
     * stays queued.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** Starts MainActivity, selects the tab and taps the hub row titled [title]. */
    fun openHubRow(tab: Int, title: Int): MainActivity {
        // setup() takes the activity through create, start and resume, so its views exist.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tab
        // Lets the switch to the tab's page finish before its rows are searched.
        idle()
        tap(find(activity, activity.getString(title)))
        return activity
    }

    /** The page the navigation host shows now. */
    fun page(activity: FragmentActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** Lays the window out and returns the shown view whose text is [text]. */
    fun find(activity: Activity, text: String): View = findOrNull(activity, text) ?: error("no view shows \"$text\"")

    fun findOrNull(activity: Activity, text: String): View? {
        val root = activity.window.decorView
        // A fixed 1080 x 4000 layout makes lists lay out their rows. Rows below 4000 px are not
        // laid out and are not found.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
        // Within the page shown now, where there is a navigation host.
        val host = (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment_container)
        // Searching only the shown page keeps a bottom navigation label with the same text from
        // matching.
        return search(if (host == null) root else page(activity as FragmentActivity).requireView(), text)
    }

    private fun search(v: View, text: String): View? {
        // isShown rules out views that are hidden themselves or by a parent. The first match
        // depth-first wins.
        if (v.isShown && v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) search(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps [v], or the nearest parent that takes taps. */
    fun tap(v: View) {
        var target: View = v
        // With no listener up to the decor view, the cast of its parent fails.
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
        idle()
    }

    /** Waits for work the page does off the main thread until [done]. */
    fun await(done: () -> Boolean) {
        // Waits at most 10 s of real time. On timeout it returns anyway, so the caller's
        // assertions must catch it.
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
        idle()
    }

    /** Answers the document picker the page just opened with [file], as the system's picker would. */
    fun pick(activity: Activity, file: File) {
        // Fails on the !! when no activity was started for a result since the last call.
        val request = shadowOf(activity).nextStartedActivityForResult!!
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }
}
