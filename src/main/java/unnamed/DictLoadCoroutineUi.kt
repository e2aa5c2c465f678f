/*
 * Three suspend helpers for the settings screens: each first does its file or network work, then
 * updates the fragment; the two dictionary helpers switch to the main dispatcher for that step.
 */
@file:JvmMultifileClass
@file:JvmName("DictLoadCoroutineKt")

package unnamed

import android.net.Uri
import com.selritor.loginputandroid.ui.tab2.ExtendedDictFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The settings-screen parts of DictLoadCoroutine.kt (same facade class DictLoadCoroutineKt), kept
// apart so the engine loader there compiles without the fragments these use.

suspend fun deleteDictFile(ctx: android.content.Context, csvFileName: String, fragment: ExtendedDictFragment) {
    // A failed delete is swallowed, and the list is reloaded either way.
    runCatching {
        ctx.filesDir.resolve(csvFileName).delete()
    }
    withContext(Dispatchers.Main) {
        fragment.reloadEntries()
    }
}

suspend fun copyDictFile(ctx: android.content.Context, csvFileName: String, uri: Uri, fragment: ExtendedDictFragment) {
    val copied = try {
        val destFile = ctx.filesDir.resolve(csvFileName)
        // The use block returns the byte count from copyTo, so copied is true only when the
        // resolver gave a stream and the copy finished; a null stream or an exception gives false.
        ctx.contentResolver.openInputStream(uri)?.use { input ->
            destFile.outputStream().use { output -> input.copyTo(output) }
        } != null
    } catch (e: Exception) {
        false
    }
    withContext(Dispatchers.Main) {
        fragment.onImportResult(copied)
    }
}

suspend fun redeemSubscription(
    fragment: com.selritor.loginputandroid.ui.tab1.SubscriptionFragment,
    appCtx: android.content.Context,
    lic: SubscriptionLicense,
    code: String,
) {
    val ok = withContext(Dispatchers.IO) { SubscriptionRepo.performRedeem(appCtx, lic, code) }
    // These view updates run in the caller's context after the IO call returns, so
    // redeemSubscription has to be called on the main thread.
    fragment.loading = false
    fragment.swipeRefresh.isRefreshing = false
    fragment.updateStatus()
    if (!ok) android.widget.Toast.makeText(
        appCtx,
        com.selritor.loginputandroid.R.string.sideload_redeem_failed,
        android.widget.Toast.LENGTH_SHORT
    ).show()
}
