package unnamed

/**
 * Spelling variants of a typed pinyin string that a typo may have come from, for the keyboard
 * [scope]: letters swapped for their neighbours on the key row, a doubled letter dropped.
 */
class PinyinCorrector(@JvmField val level: CorrectionLevel, @JvmField val scope: CandidateScope) {

    /** Letters next to each letter on the qwerty rows. */
    private fun neighbours(c: Char): String {
        // Only the qwerty scope has neighbours; other scopes get just the dropped-doubled-letter
        // variants.
        if (scope != CandidateScope.Qwerty) return ""
        for (row in ROWS) {
            val i = row.indexOf(c)
            if (i >= 0) {
                // Neighbours come from the same row only: 's' gives "ad", 'q' gives "w".
                return (if (i > 0) row[i - 1].toString() else "") + (if (i + 1 < row.length) row[i + 1].toString() else "")
            }
        }
        return ""
    }

    /**
     * Adds variants with up to [maxEdits] edits to [out] (which keeps its first entries), stopping
     * once it holds [LIMIT].
     */
    fun addVariants(input: String, maxEdits: Int, out: MutableSet<String>) {
        var frontier = listOf(input)
        // Each round edits every variant of the round before: maxEdits 2 gives two-edit variants,
        // 0 adds nothing.
        for (round in 0 until maxEdits) {
            val next = ArrayList<String>()
            for (text in frontier) {
                for (i in text.indices) {
                    // a doubled letter typed once too often
                    if (i + 1 < text.length && text[i] == text[i + 1]) {
                        // "hello" gives "helo".
                        next.add(text.removeRange(i, i + 1))
                    }
                }
                for (i in text.indices) {
                    for (n in neighbours(text[i])) {
                        next.add(text.substring(0, i) + n + text.substring(i + 1))
                    }
                }
            }
            for (variant in next) {
                // LIMIT counts everything in out, entries it held before included; a full set gets
                // nothing added.
                if (out.size >= LIMIT) return
                out.add(variant)
            }
            // next keeps repeats; only out drops them.
            frontier = next
        }
    }

    companion object {
        const val LIMIT = 20
        private val ROWS = arrayOf("qwertyuiop", "asdfghjkl", "zxcvbnm")
        private val FUZZY = arrayOf("zh" to "z", "ch" to "c", "sh" to "s", "ang" to "an", "eng" to "en", "ing" to "in", "n" to "l", "l" to "n")

        /** Adds the input with one fuzzy sound swapped (zh/z, ang/an, n/l...) at each place it occurs. */
        @JvmStatic
        fun addFuzzyVariants(input: String, out: MutableSet<String>) {
            for ((a, b) in FUZZY) {
                // Each variant swaps one occurrence only; "n" also matches inside "ang", so
                // "zhang" gives "zang", "zhan" and "zhalg".
                var i = input.indexOf(a)
                while (i >= 0) {
                    // LIMIT counts everything already in out, as in addVariants.
                    if (out.size >= LIMIT) return
                    out.add(input.substring(0, i) + b + input.substring(i + a.length))
                    i = input.indexOf(a, i + 1)
                }
            }
        }
    }
}
