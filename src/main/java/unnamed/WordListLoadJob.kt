/*
 * Runs four word-list loads for one query at the same time and stores each result in its own
 * `MutableRef` holder. The class is itself a suspending `(CoroutineScope) -> Unit`, so it can be
 * passed directly as a coroutine body. `invoke` just calls `load`. `load` starts all four tasks
 * with `scope.async` and only then awaits them in order, filling holders first to fourth. Each
 * await uses `awaitOrCancel(500)`.
 */
package unnamed

import com.selritor.loginputandroid.ime.ConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class WordListLoadJob(
    private val firstHolder: MutableRef<List<Any?>>,
    private val secondHolder: MutableRef<List<Any?>>,
    private val thirdHolder: MutableRef<List<Any?>>,
    private val fourthHolder: MutableRef<List<Any?>>,
    private val config: ConfigManager,
    private val query: String,
    private val matrix: Array<Array<Int>>,
    private val source: PinyinCandidateGenerator,
    private val limit: Int,
    private val keywords: List<*>,
    private val queryText: String
) : suspend (CoroutineScope) -> Unit {
    private val lookup: PinyinLookup = PinyinLookup

    /** The form the Java caller uses, with the continuation slot of a coroutine body (unused). */
    constructor(
        firstHolder: MutableRef<List<Any?>>, secondHolder: MutableRef<List<Any?>>, thirdHolder: MutableRef<List<Any?>>,
        fourthHolder: MutableRef<List<Any?>>, config: ConfigManager, query: String, matrix: Array<Array<Int>>,
        source: PinyinCandidateGenerator, limit: Int, keywords: List<*>, queryText: String, continuation: Any?,
    ) : this(firstHolder, secondHolder, thirdHolder, fourthHolder, config, query, matrix, source, limit, keywords, queryText)

    /** Runs the load as a coroutine body (ArrayConverter.runBlocking). */
    override suspend fun invoke(scope: CoroutineScope) = load(scope)

    suspend fun load(scope: CoroutineScope) {
        // The first two tasks run on `PinyinCandidateGenerator.dispatcher` and the last two on
        // `ValueFactory.dispatcher`.
        val userDictDeferred = scope.async(PinyinCandidateGenerator.dispatcher) {
            applyUserDictTags(config, query, matrix)
        }
        val chineseDictDeferred = scope.async(PinyinCandidateGenerator.dispatcher) {
            loadRevealedWords(source, config, query, limit)
        }
        val targetWordsDeferred = scope.async(ValueFactory.dispatcher) {
            // `keywords` is shared by the target-word and English loaders, while `queryText` is
            // used only here.
            TargetWordsLoader(keywords, source, config, query, queryText, limit, matrix)
        }
        val englishDeferred = scope.async(ValueFactory.dispatcher) {
            // English candidates land in the fourth holder.
            EnglishCandidatesLoader(config, keywords, query, matrix)
        }

        // Each result is awaited for at most 500 ms; a timeout or null result leaves an empty list.
        firstHolder.element = userDictDeferred.awaitOrCancel(500) ?: emptyList()
        secondHolder.element = chineseDictDeferred.awaitOrCancel(500) ?: emptyList()
        // The third holder always gets a fresh `ArrayList`: a copy of the result, or a new empty
        // one on timeout or null. Unlike the other holders, it is therefore a list of its own.
        thirdHolder.element = targetWordsDeferred.awaitOrCancel(500)?.let { ArrayList(it) } ?: ArrayList()
        fourthHolder.element = englishDeferred.awaitOrCancel(500) ?: emptyList()
    }
}
