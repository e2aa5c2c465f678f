/*
 * Builds candidate lists for one query in one of two modes, chosen by which public constructor is
 * used. Both public constructors feed the private one and fix `lookup` to `PinyinLookup`. The
 * first sets mode 0 with a caller-chosen `label` and a string input. The second sets mode 1 with
 * `label` 0 and a list input. `collectLocalCandidates` searches codes locally.
 * `fetchUserDictCandidates` asks the provider's user dictionary and copies its answer with
 * `ListCopier.toList`.
 */
package unnamed

import com.selritor.loginputandroid.ime.ConfigManager

class CandidateListLoader private constructor(
    private val mode: Int,
    private val label: Int,
    private val api: CandidateProvider,
    private val query: String,
    private val lookup: PinyinLookup,
    private val config: ConfigManager,
    private val input: Any
) {
    /**
     * Mode 0 form; its `label` is passed with the second code search to `ListCopier.take` when
     * `revealCode` is on.
     */
    constructor(label: Int, api: CandidateProvider, config: ConfigManager, query: String, input: String) : this(
        mode = 0,
        label = label,
        api = api,
        query = query,
        lookup = PinyinLookup,
        config = config,
        input = input
    )

    /**
     * Mode 1 form; `input` must hold `CodeTableEntry` items, since `fetchUserDictCandidates` casts
     * it to that list type.
     */
    constructor(
        api: CandidateProvider,
        query: String,
        config: ConfigManager,
        input: List<*>
    ) : this(
        mode = 1,
        label = 0,
        api = api,
        query = query,
        lookup = PinyinLookup,
        config = config,
        input = input
    )

    fun collectLocalCandidates(): Any {
        val f = CandidateProvider.DEFAULT_CAPACITY
        // A disabled provider gives an empty list before any search is run.
        if (api.isDisabled()) return emptyList<Any>()
        val searchPrefix = PinyinLookup.searchCodes(query, false)
        val result = ArrayList<Any>(searchPrefix)
        // With `revealCode`, results of the second search (flag true) follow the first ones.
        // Otherwise they are used only when the first search found nothing and `emptySlide` is
        // set. In that case only their first item is kept: first search empty, second [a, b] gives
        // [a].
        if (config.revealCode) {
            val companions = ListCopier.take(PinyinLookup.searchCodes(query, true), label)
            result.addAll(companions)
        } else if (result.isEmpty() && config.emptySlide) {
            val fallback = PinyinLookup.searchCodes(query, true)
            if (fallback.isNotEmpty()) return result.also { it.add(fallback[0]) }
        }
        return result
    }

    suspend fun fetchUserDictCandidates(): Any {
        val list = input
        val result = api.fetchUserDictCandidates(query, PinyinLookup, config, list as List<CodeTableEntry>)
        return ListCopier.toList(result)
    }
}
