package unnamed

/** The syllable codes read from each piece of the input, and the extra codes nearby keys give for it. */
class SplitPair(
    @JvmField val segments: Array<Array<Int>>,
    @JvmField val corrections: Array<Array<Int>>,
)
