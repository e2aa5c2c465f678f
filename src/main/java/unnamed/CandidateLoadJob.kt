/*
 * Runs five candidate loads for one query at the same time and stores each result in its own
 * `MutableRef` holder. `load` starts every task with `scope.async` before awaiting any of them.
 * Three tasks use `PinyinCandidateProvider.defaultLimit` as context and two use
 * `ValueFactory.dispatcher`. It then fills the holders strictly in order, first to fifth, each
 * from one task through `awaitOrCancel(500)`. Callers should read the holders only after `load`
 * returns, since until then some may still hold their old values.
 */
package unnamed

import com.selritor.loginputandroid.ime.ConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * `revealEnabled` and `emptySlideEnabled` are not read here, only handed on to the loaders.
 * `matrix` and `limit` are shared by several tasks, so one value shapes more than one candidate
 * list.
 */
class CandidateLoadJob(
    private val firstHolder: MutableRef<List<Any?>>,
    private val secondHolder: MutableRef<List<Any?>>,
    private val thirdHolder: MutableRef<List<Any?>>,
    private val fourthHolder: MutableRef<List<Any?>>,
    private val fifthHolder: MutableRef<List<Any?>>,
    private val revealEnabled: Boolean,
    private val query: String,
    private val keywords: List<String>,
    private val queryText: String,
    private val source: PinyinCandidateProvider,
    private val config: ConfigManager,
    private val emptySlideEnabled: Boolean,
    private val matrix: Array<Array<Int>>,
    private val limit: Int,
    private val listOne: List<Any?>,
    private val listTwo: List<Any?>
) {
    private val lookup: PinyinLookup = PinyinLookup

    /** The form the Java callers use, with the continuation slot of a coroutine body (unused). */
    constructor(
        firstHolder: MutableRef<List<Any?>>, secondHolder: MutableRef<List<Any?>>, thirdHolder: MutableRef<List<Any?>>,
        fourthHolder: MutableRef<List<Any?>>, fifthHolder: MutableRef<List<Any?>>, revealEnabled: Boolean, query: String,
        keywords: List<String>?, queryText: String, source: PinyinCandidateProvider, config: ConfigManager,
        emptySlideEnabled: Boolean, matrix: Array<Array<Int>>, limit: Int, listOne: List<Any?>, listTwo: List<Any?>,
        continuation: Any?,
    ) : this(
        firstHolder, secondHolder, thirdHolder, fourthHolder, fifthHolder, revealEnabled, query, keywords ?: emptyList(),
        queryText, source, config, emptySlideEnabled, matrix, limit, listOne, listTwo,
    )

    /**
     * The `scope` must stay active until the last await, because every task is a child started in
     * it.
     */
    suspend fun load(scope: CoroutineScope) {
        // Reveal-assist candidates go to the first holder.
        val revealAssistDeferred = scope.async(PinyinCandidateProvider.defaultLimit) {
            RevealAssistLoader(revealEnabled, query, keywords, queryText, source)
        }
        val userDictDeferred = scope.async(PinyinCandidateProvider.defaultLimit) {
            // `UserDictWordSync` is invoked with the async block's own scope, so any work it
            // starts belongs to this task.
            UserDictWordSync(config, emptySlideEnabled, source, revealEnabled, query, matrix).invoke(this)
        }
        val chineseDictDeferred = scope.async(PinyinCandidateProvider.defaultLimit) {
            loadDictWords(source, config, queryText, limit)
        }
        // Scored pinyin matches get both input lists, `listOne` and `listTwo`; their result lands
        // in the fourth holder.
        val scoredMatchesDeferred = scope.async(ValueFactory.dispatcher) {
            PinyinCandidatesLoader(listOne, source, config, queryText, listTwo, limit, emptySlideEnabled, matrix)
        }
        val englishDeferred = scope.async(ValueFactory.dispatcher) {
            ExtraCandidatesLoader(source, config, emptySlideEnabled)
        }

        // Each result is awaited for at most 500 ms; a timeout or null result leaves an empty list.
        firstHolder.element = revealAssistDeferred.awaitOrCancel(500) ?: emptyList()
        // All tasks were started above, so one that finished while an earlier task was awaited is
        // read at once, without waiting again.
        secondHolder.element = userDictDeferred.awaitOrCancel(500) ?: emptyList()
        thirdHolder.element = chineseDictDeferred.awaitOrCancel(500) ?: emptyList()
        fourthHolder.element = scoredMatchesDeferred.awaitOrCancel(500) ?: emptyList()
        fifthHolder.element = englishDeferred.awaitOrCancel(500) ?: emptyList()
    }
}
