package unnamed

import com.selritor.loginputandroid.ime.ConfigManager

/** English words for the typed keys, when the whole input is being looked up ([applyAssist]). */
fun ExtraCandidatesLoader(source: PinyinCandidateProvider, config: ConfigManager, applyAssist: Boolean): List<Any?> {
    // Returns no English words unless assisting and some keys have been typed.
    if (!applyAssist || source.lastInput.isEmpty()) return emptyList()
    return PinyinLookup.queryEnglishWords(3, source.lastInput, false)
}
