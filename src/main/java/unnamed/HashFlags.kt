package unnamed

/** Text measures used when filtering candidates. */
object HashFlags {
    /** Number of characters in a word, counting a surrogate pair (an emoji, a rare hanzi) as one. */
    @JvmStatic
    fun wordLength(word: String): Int = word.codePointCount(0, word.length)
}
