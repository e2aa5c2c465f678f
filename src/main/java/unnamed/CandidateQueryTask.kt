package unnamed

import com.selritor.loginputandroid.ime.ConfigManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The lookups of one syllable-prefix group of [FullPinyinCandidateGenerator.buildCandidates] (runBlocking on the IO
 * dispatcher): [stagedLoad] with these arguments, each of its loads filling the holder that the merge reads
 * it from: the code table's words, the user dictionary's, the engine's, the English words and the jw
 * table's (sentence) words.
 */
class CandidateQueryTask(
    private val userEntries: Ref.ObjectRef<List<CodeTableEntry>>,
    private val codetableEntries: Ref.ObjectRef<List<CodeTableEntry>>,
    private val trailingEntries: Ref.ObjectRef<List<CodeTableEntry>>,
    private val tertiaryEntries: Ref.ObjectRef<List<CodeTableEntry>>,
    private val secondaryEntries: Ref.ObjectRef<List<CodeTableEntry>>,
    private val generator: FullPinyinCandidateGenerator,
    private val config: ConfigManager,
    private val limit: Int,
    private val input: String,
    private val syllables: List<List<String>>,
    private val allSyllables: ArrayList<List<String>>,
    private val syllableIds: Array<Array<Int>>,
    private val firstSyllables: ArrayList<String>,
    private val normalizedInput: String,
) : suspend (CoroutineScope) -> Unit {

    /**
     * stagedLoad takes the holders in a different order from the constructor: codetable, user,
     * secondary, trailing, tertiary. Keep this order when editing either.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.stagedLoad(
        codetableEntries, userEntries, secondaryEntries, trailingEntries, tertiaryEntries,
        generator, config, limit, input, syllables, allSyllables, syllableIds, firstSyllables, normalizedInput,
    )
}
