package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * The three data files of the pinyin engine, mapped: the language model (log.binlm, see
 * [DictionaryScores]), the syllable index (log.pydat, see [CandidateScorer]) and the vocabulary
 * (log.vocab.bin, see [WordLookup]).
 */
class ModelResources(
    @JvmField val weights: DictionaryScores,
    @JvmField val config: CandidateScorer,
    @JvmField val vocab: WordLookup,
)

/** Maps the three files at once; a missing or malformed file fails the load. */
suspend fun loadModelResources(weightsPath: String, configPath: String, vocabPath: String): ModelResources =
    coroutineScope {
        /**
         * The three files are mapped in parallel on the IO pool. If one load fails, coroutineScope
         * cancels the other two and rethrows that failure.
         */
        val weights = async(Dispatchers.IO) { DictionaryScores.load(weightsPath) }
        val config = async(Dispatchers.IO) { CandidateScorer(AppUtils.mapFileReadOnly(configPath)) }
        val vocab = async(Dispatchers.IO) { WordLookup.query(vocabPath) }
        ModelResources(weights.await(), config.await(), vocab.await())
    }
