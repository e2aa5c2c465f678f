package com.selritor.loginputandroid.cloud

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selritor.loginputandroid.MainActivity
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.SettingsDriver
import com.selritor.loginputandroid.ui.tab4.CloudBrowserFragment
import com.selritor.loginputandroid.ui.tab4.CloudDetailFragment
import java.io.File
import org.junit.rules.ExternalResource
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.CloudServerStandIn
import standin.StandInServer
import unnamed.BillingClientCore
import unnamed.BillingManager
import unnamed.BillingResponse
import unnamed.Purchase
import unnamed.ServerSettings

/**
 * A test's stand-in server on this machine: serves a copy of [folder] from its own folder [root], with the
 * app's [setting] pointed at it, and is stopped after the test.
 */
open class ServedFolder(private val folder: String, private val setting: String, private val serve: (File) -> StandInServer) :
    ExternalResource() {
    /**
     * A TemporaryFolder used by hand instead of as a rule, so it is created in before and deleted
     * in after.
     */
    private val tmp = TemporaryFolder()
    lateinit var root: File
    lateinit var server: StandInServer

    override fun before() {
        tmp.create()
        root = tmp.newFolder()
        // Serves a copy, so tests that rewrite files leave the stubs folder untouched.
        File(folder).copyRecursively(root, overwrite = true)
        server = serve(root)
        // start returns the server's address; the system property is how the app's setting points
        // at it.
        System.setProperty(setting, server.start())
    }

    override fun after() {
        // Stopping an already stopped server must be harmless, since tests may stop it themselves.
        server.stop()
        // Cleared so later tests do not reach a server that is gone.
        System.clearProperty(setting)
        tmp.delete()
    }
}

/** The cloud server: stubs/cloud. */
class CloudServer : ServedFolder("stubs/cloud", ServerSettings.CLOUD_SERVER, ::CloudServerStandIn)

/** The cloud pages' test setting: the app on its cloud tab. */
object CloudDriver {

    /** Starts the app for a subscriber (this test's own purchase in the billing stand-in) on the cloud tab. */
    fun openCloudTab(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // An acknowledged, purchased premium subscription; purchaseState 0.
        val purchase = Purchase("{\"productId\":\"premium\",\"purchaseToken\":\"t1\",\"purchaseState\":0,\"acknowledged\":true}")
        // The billing client reports this purchase from now on.
        BillingClientCore.setPurchasesForTest(listOf(purchase))
        // Tells the manager directly, as a finished purchase flow would.
        BillingManager.instance.onPurchasesUpdated(BillingResponse(BillingResponse.OK, ""), listOf(purchase))
        // The subscription state is updated in the background.
        waitUntil { BillingManager.subscribedFlow.value == true }
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.nav_cloud
        SettingsDriver.idle()
        return activity
    }

    /** Runs the main looper while background work (HTTP) goes on, until [done] or 20 s. */
    fun waitUntil(done: () -> Boolean) {
        // A deadline of 20_000 ms. A timeout returns without failing, so callers assert
        // afterwards.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            // Sleeps 20 ms so background threads make progress between idles.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The record names the list shows, after laying the window out. */
    fun shownNames(activity: MainActivity, list: RecyclerView): List<String> {
        // Called only to lay the window out; its result is ignored.
        SettingsDriver.findOrNull(activity, "")
        // A hidden list, such as one behind an error, gives no names.
        if (!list.isShown) return emptyList()
        // Only the rows currently laid out are children, not every record.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
    }

    fun shown(v: View) = v.visibility == View.VISIBLE

    /** Waits for the browser's list, taps the record [name] and returns its detail page. */
    fun openRecord(activity: MainActivity, name: String): CloudDetailFragment {
        val list = (SettingsDriver.page(activity) as CloudBrowserFragment).binding!!.rvCloudRecords as RecyclerView
        // Records load in the background; wait until the name is listed before tapping.
        waitUntil { name in shownNames(activity, list) }
        SettingsDriver.tap(SettingsDriver.find(activity, name))
        return SettingsDriver.page(activity) as CloudDetailFragment
    }
}
