package unnamed

import com.selritor.loginputandroid.ime.ConfigManager

/**
 * The engine's words for each spelling in [spellings] (the joined combos of the segments), at most
 * [limit] per spelling, without repeats, tagged MAIN and given the typed input. [segments],
 * [queryText], [applyAssist] and [codes] are not read.
 */
fun PinyinCandidatesLoader(
    segments: List<Any?>,
    source: PinyinCandidateProvider,
    config: ConfigManager,
    queryText: String,
    spellings: List<Any?>,
    limit: Int,
    applyAssist: Boolean,
    codes: Array<Array<Int>>,
): List<Any?> {
    // With the database off no lookup runs, whatever the spellings.
    if (config.disableDatabase) return emptyList()
    val seen = HashSet<String>()
    val out = ArrayList<Any?>()
    for (spelling in spellings) {
        // Non-string and empty spellings are skipped.
        if (spelling !is String || spelling.isEmpty()) continue
        // limit holds per spelling, so 3 spellings with limit 10 give up to 30 entries.
        for (entry in PinyinLookup.getCandidates(spelling, false, false, limit).candidates) {
            // A word found under two spellings keeps only its entry from the earlier spelling.
            if (!seen.add(entry.word)) continue
            val copy = entry.copy()
            copy.sources.add(CandidateSource.MAIN)
            copy.inputCode = source.lastInput
            out.add(copy)
        }
    }
    return out
}
