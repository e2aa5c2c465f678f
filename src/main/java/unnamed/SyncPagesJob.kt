/*
 * Fills three caller-supplied lists from three concurrent lookups keyed by key: user dictionary
 * words, a QueryCoroutine over config, and a QueryCoroutine over repo. Results are appended to the
 * lists, which are never cleared first.
 */
package unnamed

import com.selritor.loginputandroid.ime.ConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SyncPagesJob(
    private val listA: ArrayList<Any>,
    private val listB: ArrayList<Any>,
    private val listC: ArrayList<Any>,
    private val config: ConfigManager,
    private val key: String,
    private val repo: CodeTableCandidateProvider,
) {

    private val scheduler: PinyinLookup = PinyinLookup

    /** Runs [run] on [context], blocking the calling thread until the three lists are filled. */
    fun runBlocking(context: kotlin.coroutines.CoroutineContext): Boolean =
        kotlinx.coroutines.runBlocking(context) { run(this) }

    suspend fun run(scope: CoroutineScope): Boolean {
        // The first two lookups use CodeTableCandidateProvider.defaultBatchSize as their coroutine
        // context and the third uses Dispatchers.IO; all three start before any is awaited.
        val deferredA = scope.async(CodeTableCandidateProvider.defaultBatchSize) {
            unnamed.DictLoadContinuation().loadUserDictWords(config, key)
        }
        val deferredB = scope.async(CodeTableCandidateProvider.defaultBatchSize) {
            @Suppress("UNCHECKED_CAST")
            (suspendCoroutineUninterceptedOrReturn<Any?> { c -> unnamed.QueryCoroutine(c, config, key).invoke(null, c) } as List<Any>?)
        }
        val deferredC = scope.async(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            (suspendCoroutineUninterceptedOrReturn<Any?> { c -> unnamed.QueryCoroutine(key, repo, key, c).invoke(null, c) } as List<Any>?)
        }

        // 每个结果最多等 1 秒，超时或为空时按空列表处理
        listA.addAll(deferredA.awaitOrCancel(1000L) ?: emptyList())
        // Results are awaited in order, and a null result adds nothing to its list.
        listB.addAll(deferredB.awaitOrCancel(1000L) ?: emptyList())
        // The returned Boolean comes from listC.addAll, so it is true only when the third lookup
        // added at least one item.
        return listC.addAll(deferredC.awaitOrCancel(1000L) ?: emptyList())
    }
}
