package unnamed

import com.selritor.loginputandroid.ime.ConfigManager

/** Helpers that turn syllable codes into spellings and SQL conditions, and tidy candidate words. */
object CandidateSorter {
    /** The word without its "#" command marker: the text before it, or the text with it removed when it starts the word. */
    @JvmStatic
    fun removeMarker(word: String): String {
        val i = word.indexOf('#')
        // No marker leaves the word unchanged.
        if (i < 0) return word
        // "ab#c" gives "ab". "#ab" gives "ab", and "#a#b" gives "ab", because replace removes
        // every "#".
        return if (i > 0) word.substring(0, i) else word.replace("#", "")
    }

    /** The code of a syllable or initial spelling, or null. */
    @JvmStatic
    fun keyCode(spelling: String): Int? = ArrayUtil.getIntOrNull(spelling)

    /** True when the spelling is an initial alone (a syllable still being typed). */
    @JvmStatic
    fun isPartial(spelling: String): Boolean {
        val code = ArrayUtil.getIntOrNull(spelling) ?: return false
        // Only codes with no final bits count as partial. A spelling with no code gives false.
        return code and ConstantHolder.FINAL_MASK == 0
    }

    /** For each segment, the spellings of its codes. */
    @JvmStatic
    fun toPinyinGroups(segments: Array<Array<Int>>): List<List<String>> =
        ArrayUtil.toCandidateLists(segments)

    /** Each segment with the codes the fuzzy settings add (initials and finals swapped per setting). */
    @JvmStatic
    fun expandSegments(segments: Array<Array<Int>>, config: ConfigManager): Array<Array<Int>> =
        segments.map { seg ->
            val out = LinkedHashSet<Int>(seg.toList())
            for (code in seg) {
                val initial = code and ConstantHolder.FINAL_MASK.inv()
                val fin = code and ConstantHolder.FINAL_MASK
                // The code's own initial and final always stay in. A zero part is not expanded.
                val initials = listOf(initial) + (if (initial != 0) ArrayUtil.expandSheng(initial, config) else emptyList())
                val finals = listOf(fin) + (if (fin != 0) ArrayUtil.expandYun(fin, config) else emptyList())
                for (i in initials) for (f in finals) {
                    val c = i or f
                    // Keeps the original code, any valid full code, and any valid initial-only
                    // code. The set keeps first-seen order and drops duplicates.
                    if (c == code || ArrayUtil.isValidCode(c) || (f == 0 && ArrayUtil.isValid(c))) out.add(c)
                }
            }
            out.toTypedArray()
        }.toTypedArray()

    /** SQL condition matching column pN against the spellings of segment N, e.g. p1 in ('ni') and p2 in ('hao'). */
    @JvmStatic
    fun whereClause(segments: Array<Array<Int>>): String =
        toPinyinGroups(segments).mapIndexed { idx, grp ->
            "p${idx + 1} in ('" + grp.joinToString("','") + "')"
        }.joinToString(" and ")
}
