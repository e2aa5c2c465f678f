package unnamed

/** Candidates of one lookup, best first, and the pinyin syllables the input was read as. */
class PinyinLookupResult(
    @JvmField val candidates: List<CodeTableEntry> = emptyList(),
    @JvmField val segments: List<String> = emptyList(),
)
