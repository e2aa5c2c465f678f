package unnamed

import com.selritor.loginputandroid.ime.ConfigManager

/**
 * The engine's words for the nine-key segments: the words for [queryText] (the first spelling of
 * each segment, joined), at most [limit], tagged MAIN and given the typed keys [query].
 * [segments] and [codes] are not read.
 */
fun TargetWordsLoader(
    segments: List<*>,
    source: PinyinCandidateGenerator,
    config: ConfigManager,
    query: String,
    queryText: String,
    limit: Int,
    codes: Array<Array<Int>>,
): List<Any?> {
    if (queryText.isEmpty() || config.disableDatabase) return emptyList()
    val out = ArrayList<Any?>()
    for (entry in PinyinLookup.getCandidates(queryText, false, false, limit).candidates) {
        val copy = entry.copy()
        copy.sources.add(CandidateSource.MAIN)
        copy.inputCode = query
        out.add(copy)
    }
    return out
}
