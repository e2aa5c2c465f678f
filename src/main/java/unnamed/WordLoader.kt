package unnamed

import com.selritor.loginputandroid.ime.ConfigManager

/**
 * The code engine's extra word lists for the whole input ([keyword] equal to [query]): kind 1 the
 * English words for the typed letters (ENGLISH), kind 0 the words of the jw table for the code.
 * A prefix of the input gets none.
 */
fun WordLoader(kind: Int, repository: CandidateProvider, config: ConfigManager, keyword: String, query: String): MutableList<CodeTableEntry> {
    // Only the whole input gets words. With the database disabled the result is an empty list that
    // callers can still add to.
    if (keyword != query || config.disableDatabase) return ArrayList()
    return if (kind == 1) {
        ArrayList(PinyinLookup.queryEnglishWords(3, keyword, false))
    } else {
        ArrayList(PinyinLookup.queryJwWords(keyword, emptyArray()))
    }
}
