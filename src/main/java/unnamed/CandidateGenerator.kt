package unnamed

import com.selritor.loginputandroid.ime.ConfigManager

/**
 * Base of the input engines (qwerty, nine-key, fourteen-key...): each turns the typed code into
 * candidates in [queryCandidates]; the base keeps the last input and shares the lookups they use.
 */
abstract class CandidateGenerator(
    @JvmField val config: ConfigManager,
    @JvmField val scope: CandidateScope,
) {
    /** Candidate groups of the last query by key (prefix length), for the engines that group them. */
    @JvmField
    val cache: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    /** The candidates of the last query that had any. */
    @JvmField
    var candidates: List<*> = emptyList<Any?>()

    /** The input of the last query. */
    @JvmField
    var lastInput: String = ""

    /** Candidates for [query], best first. */
    abstract fun queryCandidates(query: String, config: ConfigManager): List<*>

    /**
     * Candidates for [input], best first, remembering it as the last input. The two trailing
     * arguments are not used by the engines here; callers pass null.
     */
    @JvmOverloads
    open fun query(input: String, previous: Any? = null, extra: Any? = null): List<CodeTableEntry> {
        // The engine's own loads ask it for the whole input again (queryCurrentInput); while it answers that
        // input, such a call gets nothing instead of starting the same query anew, without end.
        if (input == answering) return emptyList()
        answering = input
        lastInput = input
        // The groups are rebuilt for each query, so none found for an earlier input stays.
        cache.clear()
        try {
            @Suppress("UNCHECKED_CAST")
            // A word found by more than one lookup is offered once, where it first came (entries are equal by word).
            return (queryCandidates(input, config) as List<CodeTableEntry>).distinct()
        } finally {
            // Cleared in finally, so a query that throws doesn't make the next identical input
            // return nothing.
            answering = null
        }
    }

    /** The input the running query answers, null between queries. */
    @Volatile
    private var answering: String? = null

    /** Forgets the last input, so the next query starts afresh. */
    open fun reset() {
        // Only lastInput is forgotten; cache and candidates stay until the next query.
        lastInput = ""
    }

    /** True unless a code table (four-code mode) is the active input plan. */
    fun isNotCodeTableMode(): Boolean = !config.isCodeTableModeOn()

    /** The main code table's lookups give nothing while no code table is in use. */
    fun isDisabled(): Boolean = isNotCodeTableMode()

    /** A new, empty map of candidate lists by prefix length, for one query. */
    val allowedCandidateSources: HashMap<Int, List<CodeTableEntry>>
        get() = HashMap()

    /**
     * With revealAssist on, single characters that have no assist code yet get the code the code
     * table stores for them, so the candidate bar can show it.
     */
    fun applyRevealAssist(entries: MutableList<CodeTableEntry>) {
        if (!config.revealAssist) return
        for (entry in entries) {
            val word = entry.word ?: continue
            // Only single characters are filled in, and an assist code already set is never
            // overwritten.
            if (entry.assistedCode.isNullOrEmpty() && HashFlags.wordLength(word) == 1) {
                entry.assistedCode = PinyinLookup.lookupTableCode(word)
            }
        }
    }

    /**
     * Adds the engine's words for [segments] (one array or list of syllable codes per position) to
     * [results], tagged as main candidates and, when given, with the [prefix] that produced them.
     */
    @JvmOverloads
    fun appendDatabaseMatches(segments: List<*>, results: MutableList<CodeTableEntry>, prefix: String? = null, limit: Int = 30) {
        // Elements that are not Int are dropped. A segment that is neither an array nor an
        // iterable becomes empty, which makes the next check return.
        val codes: Array<Array<Int>> = segments.map { segment ->
            when (segment) {
                is Array<*> -> segment.filterIsInstance<Int>().toTypedArray()
                is Iterable<*> -> segment.filterIsInstance<Int>().toTypedArray()
                else -> emptyArray()
            }
        }.toTypedArray()
        // With no segments, any empty segment or no engine ready, results is left unchanged.
        if (codes.isEmpty() || codes.any { it.isEmpty() } || !ImeUtils.isEngineReady()) return
        var engine: SearchEngine?
        do {
            // Repeats the call with no pause until an engine is handed out.
            engine = ImeUtils.acquireEngine()
        } while (engine == null)
        val found = try {
            engine.searchSegments(codes, limit, false).toResult().candidates
        } finally {
            // Released in finally, so an engine goes back even when the search throws.
            ImeUtils.releaseEngine(engine)
        }
        for (candidate in found) {
            candidate.sources.add(CandidateSource.MAIN)
            // Without a prefix the candidate keeps the inputCode it came with.
            if (prefix != null) candidate.inputCode = prefix
            results.add(candidate)
        }
    }

    companion object {
        /** The lists merged by turns: the first item of each, then the second of each, and so on. */
        @JvmStatic
        fun interleave(lists: List<List<*>>): List<Any?> {
            val out = ArrayList<Any?>()
            // No lists, or only empty ones, give an empty result. For example [[a, b, c], [x]]
            // gives a, x, b, c.
            val longest = lists.maxOfOrNull { it.size } ?: 0
            for (i in 0 until longest) {
                for (list in lists) {
                    // Shorter lists are skipped once they run out.
                    if (i < list.size) out.add(list[i])
                }
            }
            return out
        }
    }
}
