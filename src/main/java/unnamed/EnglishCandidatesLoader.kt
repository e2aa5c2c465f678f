package unnamed

import com.selritor.loginputandroid.ime.ConfigManager

/** English words for the typed letters [query], when the segments cover the whole input. */
fun EnglishCandidatesLoader(config: ConfigManager, segments: List<*>, query: String, codes: Array<Array<Int>>): List<Any?> {
    // Only ASCII letters qualify; an empty query, or one with digits or accented letters, gives no
    // words.
    if (query.isEmpty() || query.any { it !in 'a'..'z' && it !in 'A'..'Z' }) return emptyList()
    return PinyinLookup.queryEnglishWords(3, query, false)
}
