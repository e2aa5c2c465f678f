package unnamed

import com.selritor.loginputandroid.ime.ConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull

class WordListLoadJob(
    private val firstHolder: MutableRef<List<Any?>>,
    private val secondHolder: MutableRef<List<Any?>>,
    private val thirdHolder: MutableRef<List<Any?>>,
    private val fourthHolder: MutableRef<List<Any?>>,
    private val config: ConfigManager,
    private val query: String,
    private val matrix: Array<Array<Int?>>,
    private val source: WordCandidateProvider,
    private val limit: Int,
    private val keywords: List<String>,
    private val queryText: String
) {
    private val lookup: PinyinLookup = PinyinLookup

    /**
     * Four loads are started before any await so they run concurrently on two dispatchers.
     */
    suspend fun load(scope: CoroutineScope) {
        val userDictDeferred = scope.async(WordCandidateProvider.dispatcher) {
            DictLoadCoroutine(config, query, matrix)
        }
        val chineseDictDeferred = scope.async(WordCandidateProvider.dispatcher) {
            DictLoadCoroutine(source, query, config, limit)
        }
        val targetWordsDeferred = scope.async(ValueFactory.dispatcher) {
            TargetWordsLoader(keywords, source, config, query, queryText, limit, matrix)
        }
        val englishDeferred = scope.async(ValueFactory.dispatcher) {
            EnglishCandidatesLoader(config, keywords, query, matrix)
        }

        // Each result is awaited for at most 500 ms; a timeout or null result leaves an empty list.
        firstHolder.element = withTimeoutOrNull(500) { userDictDeferred.await() } ?: emptyList()
        secondHolder.element = withTimeoutOrNull(500) { chineseDictDeferred.await() } ?: emptyList()
        // This holder always gets a fresh ArrayList copy, even on timeout, unlike the others which
        // may receive a shared empty list.
        thirdHolder.element = withTimeoutOrNull(500) { targetWordsDeferred.await() }?.let { ArrayList(it) } ?: ArrayList()
        // All holders are assigned in every case, so no holder keeps a previous query's result.
        fourthHolder.element = withTimeoutOrNull(500) { englishDeferred.await() } ?: emptyList()
    }
}
