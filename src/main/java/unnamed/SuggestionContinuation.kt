package unnamed

import com.selritor.loginputandroid.ime.ConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Suspend steps used by [FullPinyinCandidateGenerator] to build candidates:
 *   - buildSuggestions
 *   - loadUserCandidates
 *   - combine
 */
internal class SuggestionContinuation {

    /**
     * Builds the candidate list for [input] from the pinyin groups in [phrases].
     */
    suspend fun buildSuggestions(
        dict: FullPinyinCandidateGenerator,
        phrases: List<List<String>>,
        integers: Array<Array<Int>>,
        manager: ConfigManager,
        label: Int,
        candidates: ArrayList<List<String>>,
        preferred: ArrayList<String>,
        input: String,
    ): List<CodeTableEntry> {
        val source = CandidateSource.MAIN
        val list = ArrayList<CodeTableEntry>()
        // Only the mismatched-size branch replaces result; the other two branches fill list, which
        // result already refers to.
        var result: List<CodeTableEntry> = list
        if (phrases.size == 1) {
            // Single pinyin group; a pick of its words consumes the group's own spelling
            dict.appendDatabaseMatches(
                PinyinFunctions.findDictionaries(phrases, manager),
                list,
                phrases[0][0],
                12,
            )
        } else if (phrases.size != candidates.size) {
            // Group count differs: query by the joined first entries of the groups
            val list2 = ArrayList<String>(CollectionSizes.sizeOrDefault(phrases, 10))
            // Each group must be non-empty, since its first entry is read.
            for (phrase in phrases) {
                list2.add(phrase[0])
            }
            val s = ListCopier.joinToString(list2, "", null, null, null, 62)
            // These candidates are marked with the source and query but not the preferred list,
            // unlike the normal path.
            result = PinyinLookup.getCandidates(s, maxLength = label, isDynamic = false).candidates
            for (candidate in result) {
                candidate.sources.add(source)
                candidate.inputCode = s
            }
        } else {
            // Normal path: query by pinyin + engine fallback
            list.addAll(PinyinLookup.getCandidates(input, maxLength = label).candidates)
            // The engine fallback runs only when the pinyin query found nothing, full phrases are
            // on and the database is enabled.
            if (list.isEmpty() && manager.fullPhrase && !manager.disableDatabase) {
                var s2: String? = null
                if (PinyinCandidateSearch.isReady()) {
                    // Wait until an engine instance is available
                    var hf = PinyinCandidateSearch.acquire()
                    // This spins without pausing until an instance is free, keeping the thread
                    // busy while waiting.
                    while (hf == null) {
                        hf = PinyinCandidateSearch.acquire()
                    }
                    try {
                        val a2 = hf.suggest(input).words
                        if (a2 != null) s2 = ListCopier.first(a2)
                    } finally {
                        // The instance is released even if suggest throws, so later callers can
                        // acquire it.
                        PinyinCandidateSearch.release(hf)
                    }
                }
                // An engine suggestion is kept only if non-empty and, unless superSP is set,
                // shorter than the input.
                if (s2 != null && s2.isNotEmpty() && (manager.superSP || s2.length < input.length)) {
                    list.add(
                        CodeTableEntry(
                            null, s2, 0,
                            ListUtil.setOf(CandidateSource.LOGINPUT_ENGINE), 13,
                        )
                    )
                }
            }
            for (candidate in list) {
                candidate.sources.add(source)
                candidate.inputCode = input
                candidate.pyList = preferred
            }
            // The best word is tried only for six groups or fewer.
            if (phrases.size <= 6) {
                val ws1 = PinyinLookup.findBestWord(input, integers)
                if (ws1 != null) {
                    ws1.sources.add(source)
                    ws1.inputCode = input
                    // With more than one candidate the best word goes third, e.g. [a, b, c]
                    // becomes [a, b, w, c]; otherwise it is appended.
                    if (list.size > 1) {
                        list.add(2, ws1)
                    } else {
                        list.add(ws1)
                    }
                }
            }
        }
        return result
    }

    /**
     * Loads the candidates through [dict] when [phrases] and [candidates] have the same size.
     *
     * @return the loaded candidates, or an empty list when the sizes differ.
     */
    suspend fun loadUserCandidates(
        phrases: List<List<String>>,
        candidates: ArrayList<List<String>>,
        dict: FullPinyinCandidateGenerator,
        manager: ConfigManager,
        integers: Array<Array<Int>>,
        preferred: ArrayList<String>,
        input: String,
    ): List<CodeTableEntry> {
        // Unequal sizes give an empty list without calling dict.
        if (phrases.size != candidates.size) {
            return emptyList()
        }
        return dict.queryUserDict(
            PinyinLookup, manager, integers, preferred, input,
        )
    }

    /**
     * Runs the three lookups concurrently and combines their results.
     */
    suspend fun combine(
        scope: CoroutineScope,
        input: String,
        first: String,
        second: String,
    ): ModelResources {
        val lookup = scope.async(Dispatchers.Default) {
            WordLookup.query(input)
        }
        val scores = scope.async(Dispatchers.Default) {
            DictionaryScores.load(first)
        }
        val scorer = scope.async(Dispatchers.Default) {
            CandidateScorer(AppUtils.mapFileReadOnly(second))
        }
        // The three lookups run in parallel on Dispatchers.Default; awaiting in order still waits
        // for all, and a failure in any one rethrows here.
        val wordLookup = lookup.await()
        val dictionaryScores = scores.await()
        val candidateScorer = scorer.await()
        return ModelResources(dictionaryScores, candidateScorer, wordLookup)
    }
}
