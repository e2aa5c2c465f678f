package unnamed

import com.selritor.loginputandroid.ime.ConfigManager

/**
 * The engine's words for the nine-key segments: the words for [codes] (every syllable a segment's
 * keys can spell), at most [limit], tagged MAIN and given the typed keys [query]. [segments] and
 * [queryText] are not read.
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
    // An empty queryText or a disabled database gives no words, without asking the engine.
    if (queryText.isEmpty() || config.disableDatabase) return emptyList()
    val out = ArrayList<CodeTableEntry>()
    // The engine fills out in place.
    source.appendDatabaseMatches(codes.toList(), out, query, limit)
    return out
}
