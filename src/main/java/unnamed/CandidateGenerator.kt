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
    /** The input of the last query. */
    @JvmField
    var lastInput: String = ""

    /** Candidates for [query], best first. */
    abstract fun queryCandidates(query: String, config: ConfigManager): List<*>

    /** Forgets the last input, so the next query starts afresh. */
    open fun reset() {
        lastInput = ""
    }

    /** True unless a code table (four-code mode) is the active input plan. */
    fun isNotCodeTableMode(): Boolean = !config.isCodeTableModeOn()

    /** True when the dictionaries are switched off in the settings. */
    fun isDisabled(): Boolean = config.disableDatabase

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
    fun appendDatabaseMatches(segments: List<*>, results: MutableList<CodeTableEntry>, prefix: String? = null) {
        val codes: Array<Array<Int>> = segments.map { segment ->
            when (segment) {
                is Array<*> -> segment.filterIsInstance<Int>().toTypedArray()
                is Iterable<*> -> segment.filterIsInstance<Int>().toTypedArray()
                else -> emptyArray()
            }
        }.toTypedArray()
        if (codes.isEmpty() || codes.any { it.isEmpty() } || !ImeUtils.isEngineReady()) return
        var engine: SearchEngine?
        do {
            engine = ImeUtils.acquireEngine()
        } while (engine == null)
        val found = try {
            engine.searchSegments(codes, 30, false).toResult().candidates
        } finally {
            ImeUtils.releaseEngine(engine)
        }
        for (candidate in found) {
            candidate.sources.add(CandidateSource.MAIN)
            if (prefix != null) candidate.inputCode = prefix
            results.add(candidate)
        }
    }
}
