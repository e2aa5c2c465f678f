package unnamed

import com.selritor.loginputandroid.ime.ConfigManager

/** Spelling-level helpers over the syllable table (ConstantHolder) for the full-pinyin engine. */
object PinyinTable {
    /** True for an initial typed alone, such as "b" or "zh". */
    @JvmStatic
    fun isInitial(spelling: String): Boolean {
        // A spelling without a code is neither an initial nor a syllable.
        val code = ArrayConverter.codeOf(spelling) ?: return false
        return ArrayConverter.isSpecial(code)
    }

    /** True for a whole syllable, such as "zhong". */
    @JvmStatic
    fun isFullSyllable(spelling: String): Boolean {
        val code = ArrayConverter.codeOf(spelling) ?: return false
        // Whole syllables are the codes listed in syllableCodes, unlike the special codes of
        // initials.
        return ConstantHolder.syllableCodes.contains(code)
    }

    /**
     * Each group of syllable alternatives widened with the fuzzy-sound variants the settings turn
     * on (z/zh, an/ang...), the typed ones first.
     */
    @JvmStatic
    fun expandSyllables(groups: List<List<String>>, config: ConfigManager): List<List<String>> =
        groups.map { group ->
            val out = LinkedHashSet(group)
            for (spelling in group) {
                val code = ArrayConverter.codeOf(spelling)
                // Spellings without a code still get fuzzy variants, looked up by spelling.
                val variants = if (code != null) ArrayConverter.getFuzzyIds(code, config) else ArrayConverter.lookupFuzzy(spelling, config)
                for (variant in variants) {
                    // Variants with no spelling are dropped; the set keeps typed spellings first
                    // and drops repeats.
                    ArrayConverter.syllableOf(variant)?.let { out.add(it) }
                }
            }
            out.toList()
        }

    /** The codes of each group's spellings (unknown spellings left out). */
    @JvmStatic
    fun toSyllableIds(groups: List<List<String>>): Array<Array<Int>> =
        groups.map { group -> group.mapNotNull { ArrayConverter.codeOf(it) }.toTypedArray() }.toTypedArray()
}
