package unnamed

/** Candidates of one lookup, best first, and the pinyin syllables the input was read as. */
class CandidateResult2(
    @JvmField val candidates: List<CodeTableEntry> = emptyList(),
    @JvmField val segments: List<String> = emptyList(),
)
