package com.selritor.loginputandroid.ui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.slider.Slider
import com.selritor.loginputandroid.MainActivity
import com.selritor.loginputandroid.R
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.BillingClientCore
import unnamed.BillingManager
import unnamed.BillingResponse
import unnamed.Purchase
import java.io.File
import java.time.Duration

/** A user's hands on the settings app, started as the launcher starts it. */
class SettingsUser {
    /**
     * Built at construction, so every SettingsUser starts its own MainActivity.
     */
    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
    val nav: BottomNavigationView = activity.findViewById(R.id.nav_view)

    /**
     * Runs main-looper work due within one second of Robolectric's clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The screen the navigation shows now. */
    val page: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    fun tab(id: Int) {
        nav.selectedItemId = id
        idle()
    }

    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** Taps the row of the shown hub titled [title]. */
    fun tapHubRow(title: String) {
        val rows = page.requireView().findViewById<ViewGroup>(R.id.settings_hub_group)
        // first throws when no hub row has the title.
        rows.children.first { it.findViewById<TextView>(R.id.settings_hub_row_title).text == title }.performClick()
        idle()
    }

    /** The row of the shown page's list (or of [list], its text in view [titleId]) titled [title], scrolled into view. */
    fun pageRow(title: String, list: RecyclerView = page.requireView() as RecyclerView, titleId: Int = R.id.settings_row_title): View {
        // Scrolls one position at a time so rows off screen get bound. The match may be any child
        // on screen, not only position i.
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            idle()
            // Children without a title view, such as headers, are skipped rather than failing.
            list.children.firstOrNull { it.findViewById<TextView>(titleId)?.text == title }?.let { return it }
        }
        error("no row $title")
    }

    /** The row of the open plan picker that shows the plan [name]. */
    fun planRow(name: String): View = pageRow(name, find(dialog().window!!.decorView, RecyclerView::class.java)!!, R.id.tv_plan_name)

    fun tapPageRow(title: String) {
        pageRow(title).performClick()
        idle()
    }

    /**
     * Throws when the latest dialog is not an appcompat AlertDialog.
     */
    fun dialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    /** Drags the slider of the page row titled [title] from its middle to its right end. */
    fun slideToEnd(title: String) {
        val slider = pageRow(title).findViewById<Slider>(R.id.settings_row_slider)
        // The touch stays at the vertical middle of the slider.
        val y = slider.height / 2f
        val down = SystemClock.uptimeMillis()
        // All events share one down time. With width 500, down is at x 250, then move and up at
        // 499, the last pixel inside the view.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to slider.width / 2f, MotionEvent.ACTION_MOVE to slider.width - 1f, MotionEvent.ACTION_UP to slider.width - 1f)) {
            slider.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        }
        idle()
    }

    /** The text shown as value of the page row titled [title]. */
    fun rowValue(title: String): String = pageRow(title).findViewById<TextView>(R.id.settings_row_value).text.toString()

    /** Picks item [index] of the open dialog's list. */
    fun choose(index: Int) {
        val list = dialog().listView
        // getChildAt counts rows on screen, so index must be a visible row.
        list.performItemClick(list.getChildAt(index), index, list.adapter.getItemId(index))
        idle()
    }

    /** Types [text] into the open dialog's text field and presses its positive button. */
    fun typeInDialog(text: String) {
        // Only the first EditText in the dialog gets the text.
        find(dialog().window!!.decorView, EditText::class.java)!!.setText(text)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun <T : View> find(view: View, type: Class<T>): T? =
        if (type.isInstance(view)) type.cast(view) else (view as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it, type) }

    /** The settings the app saved: the "data" object of config.json in its files. */
    fun savedConfig(): JSONObject = JSONObject(File(activity.filesDir, "config.json").readText()).getJSONObject("data")

    fun string(id: Int, vararg args: Any): String = activity.getString(id, *args)
}

/** The store reports a premium purchase, as util/PaidFeatureGuardTest has it. */
fun buyPremium() {
    val purchase = Purchase("{\"productId\":\"premium\",\"purchaseToken\":\"t1\",\"purchaseState\":0,\"acknowledged\":true}")
    BillingClientCore.setPurchasesForTest(listOf(purchase))
    BillingManager.instance.onPurchasesUpdated(BillingResponse(BillingResponse.OK, ""), listOf(purchase))
    // Waits at most 5 s of real time and does not fail on timeout. Then it runs the main-thread
    // work the change posted.
    val end = System.currentTimeMillis() + 5000
    while (BillingManager.subscribedFlow.value != true && System.currentTimeMillis() < end) Thread.sleep(20)
    shadowOf(Looper.getMainLooper()).idle()
}
