package unnamed

import android.net.Uri
import com.selritor.loginputandroid.ime.ConfigManager
import com.selritor.loginputandroid.ui.tab2.ExtendedDictFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.util.ArrayList

suspend fun deleteDictFile(ctx: android.content.Context, csvFileName: String, fragment: ExtendedDictFragment) {
    // A failed delete is ignored so the list is still reloaded on the main thread.
    runCatching {
        ctx.filesDir.resolve(csvFileName).delete()
    }
    withContext(Dispatchers.Main) {
        fragment.reloadDicts()
    }
}

suspend fun copyDictFile(ctx: android.content.Context, csvFileName: String, uri: Uri, fragment: ExtendedDictFragment) {
    val copied = try {
        val destFile = ctx.filesDir.resolve(csvFileName)
        // The result is false when the resolver returns a null stream, and also on any exception.
        // A partial destination file may remain after a failed copy.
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

suspend fun loadDictWords(
    source: DictSource,
    mCon: ConfigManager,
    key: String,
    typeFlag: Int,
): List<PhraseWord> {
    if (source.isDisabled()) return emptyList()
    val data = ArrayList(PinyinLookup.find(key, false))
    if (mCon.revealCode) {
        val list1 = PinyinLookup.find(key, true)
        data.addAll(
            list1.take(typeFlag)
        )
    } else if (data.isEmpty() && mCon.emptySlide) {
        val list1 = PinyinLookup.find(key, true)
        if (list1.isNotEmpty()) data.add(list1[0])
    }
    return data
}

suspend fun loadRevealedWords(
    source: DictSource,
    mCon: ConfigManager,
    key: String,
    typeFlag: Int,
): List<PhraseWord> {
    if (source.isDisabled()) return emptyList()
    val data = ArrayList(PinyinLookup.find(key, false))
    if (mCon.revealCode) {
        data.addAll(PinyinLookup.find(key, true).take(typeFlag))
    }
    return data
}

suspend fun queryCurrentInput(
    source: DictSource,
    input: String,
    mCon: ConfigManager,
    currentInput: String,
): List<PhraseWord> {
    // A query only runs while the input still matches the latest input. A superseded input yields
    // an empty list.
    if (input == currentInput) {
        // code table mode needs a longer input before querying
        val minLength = if (mCon.isCodeTableModeOn) 4 else 2
        // The length check is strict. Code table mode needs at least 5 characters and other modes
        // at least 3.
        if (input.length > minLength) return source.query(input, null, null)
    }
    return emptyList()
}

suspend fun obtainModelSession(
    weightsPath: String,
    configPath: String,
    vocabPath: String,
    mCon: ConfigManager?,
): ModelSession {
    val loaded = coroutineScope { loadModelResources(weightsPath, configPath, vocabPath) }
    val weights = loaded.weights
    val config = loaded.config
    val vocab = loaded.vocab
    val performanceMode = mCon?.performanceMode ?: PerformanceMode.STANDARD
    val capacity = when (performanceMode.ordinal) {
        0 -> 20
        1 -> 15
        2 -> 10
        else -> throw NoWhenBranchMatchedException()
    }
    val poolSize = when (performanceMode.ordinal) {
        0 -> 5
        1 -> 2
        2 -> 1
        else -> throw NoWhenBranchMatchedException()
    }
    // This spins without suspending until tryLock succeeds. The lock is released on both the
    // normal path and the throwing path before returning.
    while (true) {
        val lock = ModelSession.lock
        if (lock.tryLock()) {
            var previous: ModelSession? = null
            val result = try {
                val current = ModelSession.pool
                val first = current?.get(0)
                // Reuse is decided by reference identity of all three resources. Equal but
                // separately loaded resources still rebuild the pool.
                if (first != null && first.weights === weights && first.config === config && first.vocab === vocab) {
                    // the existing pool was built from the same resources
                    first
                } else {
                    // The pool size and the per-session capacity depend on the performance mode's
                    // ordinal. For example, ordinal 1 gives 2 sessions with capacity 15 each.
                    // Every slot in available starts true.
                    val sessions = Array(poolSize) { ModelSession(weights, config, vocab, mCon, capacity) }
                    ModelSession.available = BooleanArray(poolSize) { true }
                    ModelSession.pool = sessions
                    previous = first
                    sessions[0]
                }
            } catch (e: Throwable) {
                ModelSession.lock.unlock()
                throw e
            }
            ModelSession.lock.unlock()
            if (previous != null) {
                // the previous pool's handles are read but not released
                previous.weights.handle
                previous.config.handle
                previous.vocab.handle
            }
            return result
        }
    }
}

suspend fun redeemSubscription(
    fragment: com.selritor.loginputandroid.ui.tab1.SubscriptionFragment,
    appCtx: android.content.Context,
    lic: SubscriptionLicense,
    code: String,
) {
    val ok = withContext(Dispatchers.IO) { SubscriptionRepo.performRedeem(appCtx, lic, code) }
    // The loading state is cleared before the failure toast, so the UI resets whatever the result.
    fragment.loading = false
    fragment.swipeRefresh.isRefreshing = false
    fragment.reloadStatus()
    if (!ok) android.widget.Toast.makeText(
        appCtx,
        com.selritor.loginputandroid.R.string.sideload_redeem_failed,
        android.widget.Toast.LENGTH_SHORT
    ).show()
}

suspend fun applyUserDictTags(mCon: ConfigManager, key: String, codes: Array<Array<Int>>): List<PhraseWord> {
    if (!mCon.userDict) return emptyList()
    val data = PinyinLookup.queryUserDict(key, codes)
    if (mCon.quanPin) {
        for (word in data) {
            word.tags.add(PhraseTag.MAIN)
        }
    }
    return data
}
