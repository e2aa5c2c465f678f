package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Runs two concurrent async operations within the given scope:
 *  1. [QueryCoroutine.run] – raw DB query
 *  2. [DictLoadContinuation.pinyinPair] – pinyin pair extraction
 *
 * and combines the query result with both parts of the pair.
 */
internal class PhraseLookupContinuation(
    private val tableName: String,
    private val index: BaseCandidateProvider,
    private val text: String,
    private val rows: List<List<String>>,
    private val language: String,
    private val limit: Int,
) {
    /**
     * The query and pinyin pair run concurrently in scope; the pair is awaited first, but both
     * must finish before the result is built.
     */
    suspend fun lookup(scope: CoroutineScope): CandidatePair {
        val job  = scope.async { QueryCoroutine(tableName, index, text).run() }
        // language is passed as input, so when it is non-null and rows is non-null it is returned
        // unchanged, paired with "1".
        val pair = scope.async { DictLoadContinuation().pinyinPair(rows, language, limit, text) }
        val p    = pair.await()
        val f    = job.await()
        return CandidatePair(f, p.first, p.second)
    }
}
