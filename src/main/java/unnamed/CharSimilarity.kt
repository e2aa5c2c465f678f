package unnamed

/** Keys a finger may hit instead of the intended one, for pinyin correction. */
object CharSimilarity {
    private val qwertyRows = listOf("qwertyuiop", "asdfghjkl", "zxcvbnm")
    private val key9Groups = listOf("abc", "def", "ghi", "jkl", "mno", "pqrs", "tuv", "wxyz")
    private val key14Groups = listOf("qw", "er", "ty", "ui", "op", "as", "df", "gh", "jk", "l", "zx", "cv", "bn", "m")

    /**
     * The keys next to [key] on the layout, nearest first: on qwerty the left and right neighbours,
     * then the keys above and below; on nine and fourteen keys the other letters of the same key.
     */
    @JvmStatic
    fun similarKeys(key: Char, layout: CandidateScope): List<Char> {
        val c = key.lowercaseChar()
        return when (layout) {
            // A letter on no key (a digit or punctuation) gives an empty list. For example, 'b'
            // gives [a, c].
            CandidateScope.Key9 -> key9Groups.firstOrNull { c in it }?.filter { it != c }?.toList() ?: emptyList()
            // The one-letter keys "l" and "m" have no other letters, so they give an empty list.
            CandidateScope.Key14 -> key14Groups.firstOrNull { c in it }?.filter { it != c }?.toList() ?: emptyList()
            CandidateScope.Qwerty -> {
                val row = qwertyRows.indexOfFirst { c in it }
                // A key on no row (a digit or punctuation) has no neighbours.
                if (row < 0) return emptyList()
                val col = qwertyRows[row].indexOf(c)
                val out = ArrayList<Char>()
                // getOrNull drops a neighbour that is off the end of a row, so 'q' gets only 'w'
                // on its row.
                qwertyRows[row].getOrNull(col - 1)?.let { out.add(it) }
                qwertyRows[row].getOrNull(col + 1)?.let { out.add(it) }
                for (r in listOf(row - 1, row + 1)) {
                    val other = qwertyRows.getOrNull(r) ?: continue
                    // Rows are staggered: the keys above and below sit at the same index and one off.
                    for (k in listOf(col, if (r < row) col + 1 else col - 1)) {
                        // For example, 's' (row 1, column 1) gives [a, d, w, e, x, z].
                        other.getOrNull(k)?.let { if (it !in out) out.add(it) }
                    }
                }
                out
            }
        }
    }
}
