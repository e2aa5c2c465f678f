package unnamed

import com.selritor.loginputandroid.ime.ConfigManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * The lookups of one syllable-prefix group of [CandidateGenerator2.buildCandidates], run at once
 * (runBlocking on the IO dispatcher), each filling its holder:
 * - [userEntries]: the user dictionary's words for the prefix;
 * - [codetableEntries]: the code table's words for the typed input (code-table mode only);
 * - [secondaryEntries]: the engine's words for the prefix's syllables, at most [limit];
 * - [tertiaryEntries]: the engine's whole sentence, when the group covers every syllable of a
 *   multi-syllable input and the sentence is not among the words already;
 * - [trailingEntries]: English words for the whole input, when the group covers it all.
 */
class CandidateQueryTask(
    private val userEntries: Ref.ObjectRef<List<CodeTableEntry>>,
    private val codetableEntries: Ref.ObjectRef<List<CodeTableEntry>>,
    private val trailingEntries: Ref.ObjectRef<List<CodeTableEntry>>,
    private val tertiaryEntries: Ref.ObjectRef<List<CodeTableEntry>>,
    private val secondaryEntries: Ref.ObjectRef<List<CodeTableEntry>>,
    private val generator: CandidateGenerator2,
    private val config: ConfigManager,
    private val limit: Int,
    private val input: String,
    private val syllables: List<List<String>>,
    private val allSyllables: ArrayList<List<String>>,
    private val syllableIds: Array<Array<Int>>,
    private val firstSyllables: ArrayList<String>,
    private val normalizedInput: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val wholeInput = syllables.size == allSyllables.size
        // The prefix as typed syllables, e.g. "zhongguo" for the first two of zhong'guo'ren.
        val prefixCode = if (syllables.isEmpty()) normalizedInput else firstSyllables.take(syllables.size).joinToString("")
        val user = scope.async {
            if (syllables.isEmpty()) emptyList()
            else generator.queryUserDict(PinyinLookup, config, syllableIds, ArrayList(syllables), prefixCode)
        }
        val codetable = scope.async {
            if (config.isCodeTableModeOn()) PinyinLookup.searchCodes(input, false) else emptyList()
        }
        val words = scope.async {
            val found = ArrayList<CodeTableEntry>()
            if (syllables.isEmpty()) {
                found.addAll(PinyinLookup.getCandidates(normalizedInput, false, false, limit).candidates)
            } else {
                generator.appendDatabaseMatches(syllableIds.toList(), found, prefixCode)
            }
            found.take(limit)
        }
        val english = scope.async {
            if (wholeInput) PinyinLookup.queryEnglishWords(limit.coerceAtMost(5), input, false) else emptyList()
        }
        userEntries.element = user.await()
        codetableEntries.element = codetable.await()
        secondaryEntries.element = words.await()
        trailingEntries.element = english.await()
        tertiaryEntries.element = if (wholeInput && syllables.size > 1) sentence(secondaryEntries.element) else emptyList()
    }

    /** The engine's best sentence for the whole input, unless it is one of [known] already. */
    private fun sentence(known: List<CodeTableEntry>): List<CodeTableEntry> {
        if (config.disableDatabase || !PinyinCandidateSearch.isReady()) return emptyList()
        var engine: PinyinCandidateSearch?
        do {
            engine = PinyinCandidateSearch.acquire()
        } while (engine == null)
        val best = try {
            engine.suggest(normalizedInput).words.firstOrNull()
        } finally {
            PinyinCandidateSearch.release(engine)
        }
        if (best.isNullOrEmpty() || known.any { it.word == best }) return emptyList()
        val entry = CodeTableEntry("", best, 0, false, setOf(CandidateSource.LOGINPUT_ENGINE, CandidateSource.MAIN))
        entry.inputCode = input
        return listOf(entry)
    }
}
