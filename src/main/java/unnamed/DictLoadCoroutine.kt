/*
 * Suspend helpers behind candidate lookup: dictionary and reveal-code queries through
 * PinyinLookup, a query of the current input gated by its length, a user-dictionary lookup, and
 * setup of a shared pool of PinyinCandidateSearch sessions. The query helpers return an empty list
 * when their source is disabled or their setting is off. obtainModelSession loads the model
 * resources and then, while holding PinyinCandidateSearch.EMPTY_LOCK, reuses the pool built from
 * the same resource objects or replaces the static pool with a new one sized by the performance
 * mode.
 */
@file:JvmMultifileClass
@file:JvmName("DictLoadCoroutineKt")

package unnamed

import com.selritor.loginputandroid.ime.ConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.util.ArrayList

suspend fun loadDictWords(
    source: CandidateGenerator,
    mCon: ConfigManager,
    key: String,
    typeFlag: Int,
): List<CodeTableEntry> {
    if (source.isDisabled()) return emptyList()
    val data = ArrayList(PinyinLookup.searchCodes(key, false))
    // With revealCode on, up to typeFlag reveal results are added after the plain results. For
    // example, 5 reveal hits with typeFlag 3 adds the first 3, and typeFlag 0 adds none.
    if (mCon.revealCode) {
        val list1 = PinyinLookup.searchCodes(key, true)
        data.addAll(
            list1.take(typeFlag)
        )
    } else if (data.isEmpty() && mCon.emptySlide) {
        // This fallback runs only when the plain search found nothing, and it adds just the first
        // reveal result.
        val list1 = PinyinLookup.searchCodes(key, true)
        if (list1.isNotEmpty()) data.add(list1[0])
    }
    return data
}

suspend fun loadRevealedWords(
    source: CandidateGenerator,
    mCon: ConfigManager,
    key: String,
    typeFlag: Int,
): List<CodeTableEntry> {
    if (source.isDisabled()) return emptyList()
    val data = ArrayList(PinyinLookup.searchCodes(key, false))
    if (mCon.revealCode) {
        // Unlike loadDictWords, there is no emptySlide fallback here, so an empty plain result
        // stays empty.
        data.addAll(PinyinLookup.searchCodes(key, true).take(typeFlag))
    }
    return data
}

suspend fun queryCurrentInput(
    source: CandidateGenerator,
    input: String,
    mCon: ConfigManager,
    currentInput: String,
): List<CodeTableEntry> {
    if (input == currentInput) {
        // code table mode needs a longer input before querying
        val minLength = if (mCon.isCodeTableModeOn()) 4 else 2
        // The length must be greater than the minimum. For example, "abc" is queried outside code
        // table mode (3 > 2) but not inside it (3 is not > 4).
        if (input.length > minLength) return source.query(input, null, null)
    }
    return emptyList()
}

suspend fun obtainModelSession(
    weightsPath: String,
    configPath: String,
    vocabPath: String,
    mCon: ConfigManager?,
): PinyinCandidateSearch {
    val loaded = coroutineScope { loadModelResources(weightsPath, configPath, vocabPath) }
    val weights = loaded.weights
    val config = loaded.config
    val vocab = loaded.vocab
    val performanceMode = mCon?.performanceMode ?: PerformanceMode.STANDARD
    // Ordinals 0, 1 and 2 map to a capacity of 20, 15 and 10 and to a pool size of 5, 2 and 1. Any
    // other ordinal throws.
    val capacity = when (performanceMode.ordinal) {
        0 -> 20
        1 -> 15
        2 -> 10
        else -> throw NoWhenBranchMatchedException()
    }
    val poolSize = when (performanceMode.ordinal) {
        0 -> 5
        1 -> 2
        2 -> 1
        else -> throw NoWhenBranchMatchedException()
    }
    // The loop retries tryLock with no pause and no suspension until the lock is taken.
    while (true) {
        val lock = PinyinCandidateSearch.EMPTY_LOCK
        if (lock.tryLock()) {
            var previous: PinyinCandidateSearch? = null
            val result = try {
                val current = PinyinCandidateSearch.instances
                val first = current?.get(0)
                if (first != null && first.dictionary === weights && first.index === config && first.wordLookup === vocab) {
                    // the existing pool was built from the same resources
                    first
                } else {
                    val sessions = Array(poolSize) { PinyinCandidateSearch(vocab, weights, config, mCon, capacity) }
                    // Every slot of the new pool starts marked as ready, and both static arrays
                    // are replaced before the lock is released.
                    PinyinCandidateSearch.instanceReady = BooleanArray(poolSize) { true }
                    PinyinCandidateSearch.instances = sessions
                    previous = first
                    sessions[0]
                }
            } catch (e: Throwable) {
                PinyinCandidateSearch.EMPTY_LOCK.unlock()
                throw e
            }
            // The lock is released here on success, or in the catch on any throwable, before the
            // old pool's buffers are touched.
            PinyinCandidateSearch.EMPTY_LOCK.unlock()
            if (previous != null) {
                // the previous pool's handles are read but not released
                previous.dictionary.buffer
                previous.index.buffer
                previous.wordLookup.buffer
            }
            return result
        }
    }
}

suspend fun applyUserDictTags(mCon: ConfigManager, key: String, codes: Array<Array<Int>>): List<CodeTableEntry> {
    if (!mCon.userDict) return emptyList()
    val data = PinyinLookup.queryUserDictWords(key, codes)
    if (mCon.quanPin) {
        // Each returned word gets CandidateSource.MAIN added to its sources only when quanPin is
        // on.
        for (word in data) {
            word.sources.add(CandidateSource.MAIN)
        }
    }
    return data
}
