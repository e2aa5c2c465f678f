/*
 * Turns a typed pinyin string into an ordered list of candidate entries. queryCandidates first
 * rewrites common misspellings according to the ConfigManager toggles. It may then swap the input
 * for a corrected variant that splits into fewer simple syllables. It splits the result through a
 * pooled PinyinCandidateSearch engine. For each prefix length it fills a group in the inherited
 * map allowedCandidateSources through buildCandidates, which blocks on a CandidateQueryTask and
 * merges its five result lists in a fixed order. Groups are finally concatenated from the highest
 * key down, so longer matches come first. correctedInput keeps the last corrected input for other
 * callers.
 */
package unnamed

import com.selritor.loginputandroid.ime.ConfigManager
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class FullPinyinCandidateGenerator(
    configManager: ConfigManager,
    listener: CandidateScope
) : CandidateGenerator(configManager, listener) {

    override fun queryCandidates(
        input: String,
        configManager: ConfigManager
    ): List<CodeTableEntry> {
        val results = ArrayList<List<String>>()
        var normalizedInput = input
        // Groups are keyed by how many leading syllables they match (0 to 4), with key 10 for the
        // whole input.
        val groupedCandidates = allowedCandidateSources

        // These plain replacements apply to every occurrence, e.g. "liou" becomes "liu" and "guei"
        // becomes "gui".
        if (configManager.iou2iu) {
            normalizedInput = normalizedInput.replace("iou", "iu")
        }
        if (configManager.uei2ui) {
            normalizedInput = normalizedInput.replace("uei", "ui")
        }
        if (configManager.uen2un) {
            normalizedInput = normalizedInput.replace("uen", "un")
        }
        if (configManager.gn2ng) {
            normalizedInput = replaceWithNg(normalizedInput, "gn")
        }
        if (configManager.mg2ng) {
            normalizedInput = replaceWithNg(normalizedInput, "mg")
        }
        if (configManager.on2ong) {
            // match.range.first + 1 is the index of the "n". A vowel after it keeps "on", e.g.
            // "hona" stays, while "hon" becomes "hong". The lambda reads the string as it was
            // before this replacement.
            normalizedInput = ongPattern.replace(normalizedInput) { match ->
                if (keepsOnAt(match.range.first + 1, normalizedInput)) match.value else "ong"
            }
        }

        if (configManager.pinyinCorrectionLevel > 0) {
            val syllables = if (PinyinCandidateSearch.isReady()) {
                var engine: PinyinCandidateSearch?
                do {
                    engine = PinyinCandidateSearch.acquire()
                } while (engine == null)

                try {
                    engine.split(normalizedInput)
                } finally {
                    PinyinCandidateSearch.release(engine)
                }
            } else {
                null
            }
            val isSimpleSyllables = isSimpleSyllableList(syllables)
            // Correction is attempted only when the input does not already split into simple
            // syllables (also when no engine was ready and the split is null).
            if (!isSimpleSyllables) {
                val pinyinCorrectionLevel = configManager.pinyinCorrectionLevel
                // Levels with no matching entry are treated as OFF.
                val correctionLevel = CorrectionLevel.entries.firstOrNull { it.level == pinyinCorrectionLevel }
                    ?: CorrectionLevel.OFF
                val corrector = PinyinCorrector(correctionLevel, PinyinLookup.keyboardLayout)
                val variants: List<String> = if (correctionLevel == CorrectionLevel.OFF) {
                    listOf(normalizedInput)
                } else if (normalizedInput.isEmpty()) {
                    listOf(normalizedInput)
                } else {
                    val set = LinkedHashSet<String>()
                    set.add(normalizedInput)
                    // Branches on the level's declaration position, not its level number. Set
                    // order keeps the input itself first, ahead of any variants.
                    when (correctionLevel.ordinal) {
                        0 -> {}
                        1 -> corrector.addVariants(normalizedInput, 1, set)
                        2 -> {
                            PinyinCorrector.addFuzzyVariants(normalizedInput, set)
                            corrector.addVariants(normalizedInput, 1, set)
                        }
                        3 -> {
                            PinyinCorrector.addFuzzyVariants(normalizedInput, set)
                            // swap each pair of neighbouring letters
                            for (index in 0 until normalizedInput.length - 1) {
                                val prefix = normalizedInput.substring(0, index)
                                val suffix = normalizedInput.substring(index + 2)
                                set.add("$prefix${normalizedInput[index + 1]}${normalizedInput[index]}$suffix")
                                if (set.size >= 20) {
                                    break
                                }
                            }
                            corrector.addVariants(normalizedInput, 2, set)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Caps the variants at 20, input first. Only the first 10 are tried below.
                    set.take(20).toList()
                }

                // pick the variant that splits into the fewest simple syllables
                val maxDrop = if (normalizedInput.length <= 4) 1 else 2
                var fewestSyllables = Int.MAX_VALUE
                var bestVariant = normalizedInput
                for (variant in variants.take(10)) {
                    if (normalizedInput.length - variant.length > maxDrop) {
                        continue
                    }
                    val variantSyllables = if (PinyinCandidateSearch.isReady()) {
                        var engine: PinyinCandidateSearch?
                        do {
                            engine = PinyinCandidateSearch.acquire()
                        } while (engine == null)

                        try {
                            engine.split(variant)
                        } finally {
                            PinyinCandidateSearch.release(engine)
                        }
                    } else {
                        null
                    }
                    // Only a strictly smaller count wins, so on a tie the earlier variant is kept.
                    // If nothing qualifies, the input is left unchanged.
                    if (variantSyllables.isNullOrEmpty() ||
                        !isSimpleSyllableList(variantSyllables) ||
                        variantSyllables.size >= fewestSyllables
                    ) {
                        continue
                    }
                    fewestSyllables = variantSyllables.size
                    bestVariant = variant
                    // A single syllable cannot be beaten, so the search stops.
                    if (fewestSyllables == 1) {
                        break
                    }
                }
                normalizedInput = bestVariant
            }

            // Recorded whenever correction is enabled, even when no variant replaced the input.
            correctedInput = normalizedInput
        }

        // When no engine is ready the input stays unsplit. results is then empty and only group 0
        // is built.
        val inputSyllables = if (PinyinCandidateSearch.isReady()) {
            var engine: PinyinCandidateSearch?
            do {
                engine = PinyinCandidateSearch.acquire()
            } while (engine == null)

            try {
                engine.split(normalizedInput)
            } finally {
                PinyinCandidateSearch.release(engine)
            }
        } else {
            null
        }
        if (inputSyllables != null) {
            // Each syllable becomes a one-element group, so firstSyllables below ends up equal to
            // the syllables themselves.
            results.addAll(inputSyllables.map { listOf(it) })
        }

        val firstSyllables = ArrayList<String>(results.size)
        for (group in results) {
            firstSyllables.add(group.firstOrNull() ?: "")
        }

        val size = results.size
        if (size == 0) {
            groupedCandidates[0] =
                buildCandidates(emptyList(), 30, configManager, results, firstSyllables, input, normalizedInput)
        }
        for (count in 1 until 5) {
            if (size >= count) {
                // E.g. with 3 syllables, groups 1 and 2 get at most 5 entries and group 3, the
                // full input, gets 30. Group 4 is not built.
                val limit = if (size == count) 30 else 5
                groupedCandidates[count] =
                    buildCandidates(results.take(count), limit, configManager, results, firstSyllables, input, normalizedInput)
            }
        }
        if (size > 4) {
            // Beyond 4 syllables the full input goes under key 10, with a limit of 5, or 2 when
            // there are more than 8 syllables.
            groupedCandidates[10] = buildCandidates(
                results, if (size > 8) 2 else 5, configManager, results, firstSyllables, input, normalizedInput
            )
        }

        val firstGroup = results.firstOrNull()
        if (firstGroup != null) {
            // Widens the first syllable's alternatives. The !! throws if expandSyllables returns
            // an empty list.
            val expanded = ArrayList(PinyinTable.expandSyllables(listOf(firstGroup), configManager))
            val initials = expanded.firstOrNull()!!.filter { PinyinTable.isInitial(it) }
            val initialsPattern = initials.joinToString("|")
            for (key in codeIndex.keys) {
                // With no initials there is nothing to match, so the scan stops.
                if (initials.isEmpty()) {
                    break
                }
                val pattern = Pattern.compile("^[$initialsPattern]")
                // matches() needs the whole key to fit the pattern. Keys that do are appended to
                // the first group's alternatives.
                if (pattern.matcher(key).matches()) {
                    expanded[0] = expanded[0] + listOf(key)
                }
            }
            val entries = ArrayList<CodeTableEntry>()
            collectCandidates(expanded, entries, null)
            // The widened first-syllable words are placed after any group 0 built for unsplit
            // input.
            if (groupedCandidates.keys.contains(0)) {
                groupedCandidates[0] = groupedCandidates[0]!! + entries
            } else {
                groupedCandidates[0] = entries
            }
        }

        val candidates = ArrayList<CodeTableEntry>()
        // Walks keys 11 down to 0, so key 10 (the whole input) comes first, then 4, 3, 2, 1 and
        // finally 0.
        for (key in (0 until 12).reversed()) {
            val group = groupedCandidates[key]
            if (group != null) {
                candidates.addAll(group)
            }
        }
        return candidates
    }

    fun buildCandidates(
        syllables: List<List<String>>,
        limit: Int,
        configManager: ConfigManager,
        allSyllables: ArrayList<List<String>>,
        firstSyllables: ArrayList<String>,
        input: String,
        normalizedInput: String
    ): List<CodeTableEntry> {
        // A zero limit skips the database query entirely.
        if (limit == 0) {
            return emptyList()
        }
        // These holders are passed to the task for it to fill in. Each starts empty, so an
        // unfilled one adds nothing to the merge.
        val codetableEntries = Ref.ObjectRef<List<CodeTableEntry>>()
        codetableEntries.element = emptyList()
        val userEntries = Ref.ObjectRef<List<CodeTableEntry>>()
        userEntries.element = emptyList()
        val tertiaryEntries = Ref.ObjectRef<List<CodeTableEntry>>()
        tertiaryEntries.element = emptyList()
        val trailingEntries = Ref.ObjectRef<List<CodeTableEntry>>()
        trailingEntries.element = emptyList()
        val secondaryEntries = Ref.ObjectRef<List<CodeTableEntry>>()
        secondaryEntries.element = emptyList()
        val syllableIds = PinyinTable.toSyllableIds(syllables)
        // Blocks the calling thread until the task has finished on the IO dispatcher. Only after
        // that are the holders read.
        runBlocking(
            Dispatchers.IO,
            CandidateQueryTask(
                userEntries, codetableEntries, trailingEntries, tertiaryEntries, secondaryEntries,
                this, configManager, limit, input, syllables, allSyllables, syllableIds, firstSyllables,
                normalizedInput
            )
        )
        val merged = ArrayList<CodeTableEntry>()
        // codetableInUserDict decides whether code-table entries come before or after
        // user-dictionary entries. The other three lists always follow in the same order.
        if (configManager.codetableInUserDict) {
            merged.addAll(codetableEntries.element)
            merged.addAll(userEntries.element)
        } else {
            merged.addAll(userEntries.element)
            merged.addAll(codetableEntries.element)
        }
        merged.addAll(secondaryEntries.element)
        merged.addAll(tertiaryEntries.element)
        merged.addAll(trailingEntries.element)
        return merged
    }

    /**
     * Returns nothing when the user dictionary is off. Otherwise each hit is tagged MAIN and given
     * the syllables (its pinyin, one spelling each).
     */
    suspend fun queryUserDict(
        dictionary: PinyinLookup,
        configManager: ConfigManager,
        syllableIds: Array<Array<Int>>,
        syllableGroups: ArrayList<String>,
        input: String
    ): List<CodeTableEntry> {
        if (!configManager.userDict) {
            return emptyList()
        }
        val entries = dictionary.queryUserDictWords(input, syllableIds)
        for (entry in entries) {
            entry.sources.add(CandidateSource.MAIN)
            // Every entry gets the same list instance rather than its own copy.
            entry.pyList = syllableGroups
        }
        return entries
    }

    /** The input after pinyin correction, recorded by the last query that ran correction. */
    @JvmField
    var correctedInput: String = ""

    /** The spellings the first syllable may be widened with: the syllable table's keys. */
    val codeIndex: Map<String, Int>
        get() = ConstantHolder.table

    /** Adds the engine's words for the syllable alternatives of each group to [results]. */
    fun collectCandidates(groups: List<List<String>>, results: MutableList<CodeTableEntry>, prefix: String?) {
        // Without a prefix the words take the groups' own spellings (each group's first) as their pinyin.
        appendDatabaseMatches(PinyinTable.toSyllableIds(groups).toList(), results, prefix ?: groups.joinToString("") { it.firstOrNull() ?: "" })
    }

    /**
     * Turns the typo [wrong] (gn, mg) into "ng" where it ends a syllable: at the end of the input
     * or before a consonant, and not right after an n (where "g" + "n..." may be two syllables).
     */
    fun replaceWithNg(text: String, wrong: String): String {
        val out = StringBuilder()
        var i = 0
        // E.g. "yign" becomes "ying", while "gna" keeps "gn" because a vowel follows.
        while (i < text.length) {
            if (text.startsWith(wrong, i) && (i == 0 || text[i - 1] != 'n') &&
                (i + wrong.length == text.length || text[i + wrong.length] !in "aeiouv")
            ) {
                out.append("ng")
                // Skips both letters of the typo, so the output gains exactly "ng" in their place.
                i += wrong.length
            } else {
                out.append(text[i])
                i++
            }
        }
        return out.toString()
    }

    /** True when the "n" at [index] starts the next syllable (a vowel follows), so "on" stays. */
    fun keepsOnAt(index: Int, text: String): Boolean =
        index + 1 < text.length && text[index + 1] in "aeiouv"

    companion object {
        /**
         * Shares the IO pool but lets at most 8 of these tasks run at once.
         */
        @JvmField
        val ioDispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(8)

        /**
         * The negative lookahead leaves "ong" alone, so only a bare "on" is matched.
         */
        @JvmField
        val ongPattern = Regex("on(?!g)")

        @JvmStatic
        fun isSimpleSyllableList(list: List<String>?): Boolean {
            // Null or empty lists count as not simple. Otherwise every element must be a lone a, e
            // or o (in either case), a full syllable or an initial.
            if (list.isNullOrEmpty()) return false
            return list.all { syllable ->
                when {
                    syllable.length == 1 && "aeoAEO".contains(syllable[0]) -> true
                    PinyinTable.isFullSyllable(syllable) || PinyinTable.isInitial(syllable) -> true
                    else -> false
                }
            }
        }
    }
}
