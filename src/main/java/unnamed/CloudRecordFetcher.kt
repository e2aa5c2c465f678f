package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.cloud.CloudApi
import com.selritor.loginputandroid.cloud.CloudResult
import com.selritor.loginputandroid.ui.tab4.CloudBrowserFragment

/**
 * Fetches the records of the fragment's type from the cloud server, caches them with the fetch time
 * and shows them; a failure shows its error with the retry button.
 */
suspend fun fetchRecords(fragment: CloudBrowserFragment) {
    val recordType = fragment.recordType
    when (val result = CloudApi.fetchRecords(recordType)) {
        is CloudResult.Success -> {
            val records: List<Any> = result.data
            // The cache entry pairs the fetch time, in ms since the epoch, with the fetched list.
            CloudBrowserFragment.recordCache[recordType] = NameValuePair(System.currentTimeMillis(), records)
            fragment.allRecords = records
            fragment.setLoading(false)
            (fragment.binding!!.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
            fragment.adapter.submitList(records)
            fragment.updateEmptyState()
        }
        is CloudResult.NetworkError -> fragment.showError(fragment.getString(R.string.tab4_error_network))
        is CloudResult.ServerError -> fragment.showError(fragment.getString(R.string.tab4_error_server, result.code))
        // TooLarge is a single object, matched by equality rather than by type.
        CloudResult.TooLarge -> fragment.showError(fragment.getString(R.string.tab4_error_too_large))
    }
}
