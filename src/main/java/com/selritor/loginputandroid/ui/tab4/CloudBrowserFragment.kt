/*
 * Shows a searchable, pull-to-refresh list of cloud records for the record type given in the
 * fragment arguments. onCreateView inflates the layout and builds the binding. onViewCreated wires
 * the list, search field, refresh and retry, restores downloaded names from shared preferences and
 * then calls loadRecords. loadRecords uses a process-wide cache keyed by record type when the
 * entry is under five minutes old; otherwise it shows progress and launches fetchRecords in the
 * view's lifecycle scope. updateEmptyState, showError and setLoading switch visibility between
 * list, empty panel and progress bar, and each one dereferences binding.
 */
package com.selritor.loginputandroid.ui.tab4

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.cloud.CloudRecordType
import kotlinx.coroutines.launch
import unnamed.ActionHandler
import unnamed.CloudBrowserBinding
import unnamed.ActivityContext
import unnamed.BaseFragment
import unnamed.ChildViewFinder
import unnamed.ErrorReporter
import unnamed.IntClickListener
import unnamed.MultiViewAdapter
import unnamed.NameValuePair
import unnamed.TextWatcherAdapter
import unnamed.fetchRecords

class CloudBrowserFragment : BaseFragment() {

    val recordType: CloudRecordType by args()
    /**
     * Non-null only between a successful onCreateView and onDestroyView; every binding!! below
     * relies on being called inside that window.
     */
    var binding: CloudBrowserBinding? = null
    @JvmField val adapter = MultiViewAdapter(ActivityContext(3, this))
    /**
     * The list most recently shown; updateEmptyState chooses between the list and the empty panel
     * from it.
     */
    var allRecords: List<Any> = emptyList()
    /**
     * Opened lazily on first access, since requireContext throws before the fragment is attached.
     */
    val prefs: SharedPreferences by lazy { requireContext().getSharedPreferences("cloud_dicts", Context.MODE_PRIVATE) }
    val prefsKey get() = "downloaded_names"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // missingId is advanced before each lookup, so when a lookup returns null it still names
        // the view that failed and the error reports that resource name. All eight views must
        // exist, but search_layout is only checked and not kept in the binding.
        val view = inflater.inflate(R.layout.fragment_tab4_cloud_browser, container, false)
        // 逐个查找必需的子视图，缺失时以其资源名报错
        var missingId = R.id.btn_retry
        val btnRetry = ChildViewFinder.findChildView(view, R.id.btn_retry) as MaterialButton?
        if (btnRetry != null) {
            missingId = R.id.edit_search
            val editSearch = ChildViewFinder.findChildView(view, R.id.edit_search) as TextInputEditText?
            if (editSearch != null) {
                missingId = R.id.layout_empty
                val layoutEmpty = ChildViewFinder.findChildView(view, R.id.layout_empty) as LinearLayout?
                if (layoutEmpty != null) {
                    missingId = R.id.progress_loading
                    val progressLoading = ChildViewFinder.findChildView(view, R.id.progress_loading) as ProgressBar?
                    if (progressLoading != null) {
                        missingId = R.id.rv_cloud_records
                        val rvCloudRecords = ChildViewFinder.findChildView(view, R.id.rv_cloud_records) as RecyclerView?
                        if (rvCloudRecords != null) {
                            missingId = R.id.search_layout
                            if ((ChildViewFinder.findChildView(view, R.id.search_layout) as TextInputLayout?) != null) {
                                missingId = R.id.swipe_refresh
                                val swipeRefresh =
                                    ChildViewFinder.findChildView(view, R.id.swipe_refresh) as SwipeRefreshLayout?
                                if (swipeRefresh != null) {
                                    missingId = R.id.text_empty
                                    val textEmpty = ChildViewFinder.findChildView(view, R.id.text_empty) as TextView?
                                    if (textEmpty != null) {
                                        // The inflated root must be a LinearLayout; this cast
                                        // throws otherwise.
                                        val root = view as LinearLayout
                                        binding = CloudBrowserBinding(
                                            root, btnRetry, editSearch, layoutEmpty, progressLoading,
                                            rvCloudRecords, swipeRefresh, textEmpty,
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.title = getString(recordType.displayNameRes)
        (binding!!.rvCloudRecords as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        (binding!!.rvCloudRecords as RecyclerView).adapter = adapter

        // 恢复已下载集合
        val saved = prefs.getStringSet(prefsKey, emptySet()) ?: emptySet()
        // The persisted names replace whatever the adapter's set held before, and the whole list
        // is redrawn so rows reflect the restored names.
        @Suppress("UNCHECKED_CAST")
        val downloaded = adapter.items as LinkedHashSet<String>
        downloaded.clear()
        downloaded.addAll(saved)
        adapter.notifyDataSetChanged()

        (binding!!.editSearch as TextInputEditText).addTextChangedListener(TextWatcherAdapter(0, this))

        (binding!!.swipeRefresh as SwipeRefreshLayout).setOnRefreshListener(ActionHandler(2, this))
        (binding!!.btnRetry as MaterialButton).setOnClickListener(IntClickListener(2, this))

        // Passing false lets a cached list younger than five minutes be shown without fetching.
        loadRecords(false)
    }

    /**
     * Example: an entry stored at 1,000,000 ms is reused through 1,299,999 ms and fetched again
     * from 1,300,000 ms, since the age must be strictly below 300000. forceRefresh true skips the
     * cache check. The fetch runs in viewLifecycleOwner's scope, so it is cancelled when the view
     * is destroyed.
     */
    fun loadRecords(forceRefresh: Boolean) {
        if (!forceRefresh) {
            val cached = recordCache[recordType]
            // 缓存 5 分钟内有效
            if (cached != null && System.currentTimeMillis() - cached.first < 300000L) {
                allRecords = cached.second
                adapter.submitList(allRecords)
                updateEmptyState()
                return
            }
        }
        setLoading(true)
        viewLifecycleOwner.lifecycleScope.launch { fetchRecords(this@CloudBrowserFragment) }
    }

    fun updateEmptyState() {
        // An empty list sets the empty message; a non-empty list leaves that text as it was.
        val hasData = allRecords.isNotEmpty()
        if (!hasData) (binding!!.textEmpty as TextView).text = getString(R.string.tab4_empty)
        (binding!!.btnRetry as MaterialButton).visibility = if (hasData) View.VISIBLE else View.GONE
        (binding!!.layoutEmpty as LinearLayout).visibility = if (hasData) View.GONE else View.VISIBLE
        (binding!!.rvCloudRecords as RecyclerView).visibility = if (hasData) View.VISIBLE else View.GONE
    }

    /**
     * Unlike setLoading, this also stops the swipe-refresh spinner, and it shows msg in the empty
     * panel with the retry button visible.
     */
    fun showError(msg: String) {
        setLoading(false)
        (binding!!.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
        (binding!!.textEmpty as TextView).text = msg
        (binding!!.btnRetry as MaterialButton).visibility = View.VISIBLE
        (binding!!.layoutEmpty as LinearLayout).visibility = View.VISIBLE
        (binding!!.rvCloudRecords as RecyclerView).visibility = View.GONE
    }

    /**
     * Turning loading off leaves the empty panel hidden; updateEmptyState or showError must run to
     * show it again.
     */
    fun setLoading(loading: Boolean) {
        (binding!!.progressLoading as ProgressBar).visibility = if (loading) View.VISIBLE else View.GONE
        if (loading) (binding!!.layoutEmpty as LinearLayout).visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view tree is not held, while the fragment and its adapter live
        // on until a new view is created.
        binding = null
    }

    companion object {
        /**
         * Shared by every instance in the process and keyed by record type. Each value pairs a
         * timestamp in milliseconds, which loadRecords compares with currentTimeMillis, with the
         * cached record list.
         */
        @JvmField
        val recordCache = LinkedHashMap<CloudRecordType, NameValuePair<Long, List<Any>>>()
    }
}
