/*
 * Downloads a cloud table for the record shown in a CloudDetailFragment, writes its bytes to a
 * local file and adds the record's name to a string set in the fragment's preferences under
 * downloadedNamesKey. CloudTableDownloader wraps this download as a suspend block that takes a
 * CoroutineScope, and its invoke only delegates to the extension function.
 */
package unnamed

import com.selritor.loginputandroid.ui.tab4.CloudDetailFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun CloudDetailFragment.downloadCloudTable(tableFile: File) {
    val cloudRecordName = record.recordName

    when (val result = com.selritor.loginputandroid.cloud.CloudApi.downloadTable(cloudRecordName, recordType)) {
        is com.selritor.loginputandroid.cloud.CloudResult.Success<*> -> {
            try {
                tableFile.parentFile?.mkdirs()
                // A payload that is not a ByteArray throws ClassCastException here, and the catch
                // below shows it as an error status, the same as a failed write.
                val bytes = result.data as ByteArray
                java.io.FileOutputStream(tableFile).use { it.write(bytes) }
                // The stored set is copied into a new mutable set before the add, and the whole
                // set is written back; adding a name that is already there leaves the set
                // unchanged.
                val names = (prefs.getStringSet(downloadedNamesKey, emptySet()) ?: emptySet<String>()).toMutableSet()
                names.add(record.recordName)
                prefs.edit().putStringSet(downloadedNamesKey, names).apply()
                if (canLoadAfterDownload()) {
                    showLoadAfterDownloadDialog(tableFile)
                } else {
                    reloadRecords()
                }
            } catch (e: Exception) {
                // An exception with no message is shown as an empty string.
                showErrorStatus(e.message ?: "")
            }
        }
        is com.selritor.loginputandroid.cloud.CloudResult.NetworkError -> {
            showErrorStatus(getString(com.selritor.loginputandroid.R.string.tab4_error_network))
        }
        is com.selritor.loginputandroid.cloud.CloudResult.ServerError -> {
            showErrorStatus(getString(com.selritor.loginputandroid.R.string.tab4_error_server, result.code))
        }
        is com.selritor.loginputandroid.cloud.CloudResult.TooLarge -> {
            showErrorStatus(getString(com.selritor.loginputandroid.R.string.tab4_error_too_large))
        }
    }
}

/** The download as a block to launch, for the download dialog's OK (DialogActionListener kind 3). */
class CloudTableDownloader(
    private val fragment: CloudDetailFragment,
    private val tableFile: File,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.downloadCloudTable(tableFile)
}
