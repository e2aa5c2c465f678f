package unnamed

/**
 * The words for [queryText] whose code-table code starts with the typed assist code [query], tagged
 * ASSISTED; nothing unless the assist code applies ([revealEnabled]). [keywords] is not read.
 */
fun RevealAssistLoader(
    revealEnabled: Boolean,
    query: String,
    keywords: List<String>,
    queryText: String,
    source: PinyinCandidateProvider,
): List<Any?> {
    // Empty input returns at once without a lookup.
    if (!revealEnabled || query.isEmpty() || queryText.isEmpty()) return emptyList()
    val out = ArrayList<Any?>()
    for (entry in PinyinLookup.getCandidates(queryText, false, false, 30).candidates) {
        // This is a prefix test: assist code "a" keeps every word whose table code starts with a.
        if (PinyinLookup.lookupTableCode(entry.word).startsWith(query)) {
            val copy = entry.copy()
            copy.sources.add(CandidateSource.ASSISTED)
            copy.assistedCode = query
            copy.inputCode = source.lastInput
            out.add(copy)
        }
    }
    return out
}
