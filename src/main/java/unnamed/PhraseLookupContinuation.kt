package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs two concurrent async operations within the given scope:
 *  1. [QueryCoroutine] (kind 0) – raw DB query
 *  2. [DictLoadContinuation.pinyinPair] – pinyin pair extraction
 *
 * and combines the query result with both parts of the pair.
 */
internal class PhraseLookupContinuation(
    private val tableName: String,
    private val index: CandidateGenerator,
    private val text: String,
    private val rows: List<List<String>>,
    private val language: String,
    private val limit: Int,
) {
    /**
     * The query and pinyin pair run concurrently in scope; the pair is awaited first, but both
     * must finish before the result is built.
     */
    suspend fun lookup(scope: CoroutineScope): Triple<Any?, String, String> {
        val job  = scope.async {
            suspendCoroutineUninterceptedOrReturn<Any?> { c -> QueryCoroutine(tableName, index, text, c).invoke(null, c) }
        }
        // language is passed as input, so when it is non-null and rows is non-null it is returned
        // unchanged, paired with "1".
        val pair = scope.async { DictLoadContinuation().pinyinPair(rows, language, limit, text) }
        val p    = pair.await()
        val f    = job.await()
        return Triple(f, p.first, p.second)
    }
}
