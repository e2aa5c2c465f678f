/*
 * Starts five candidate lookups at once on the generator's IO dispatcher, then collects their
 * results one by one into the caller's ObjectRef slots, which the caller reads after this returns.
 * Each job is awaited through awaitOrCancel with a 1000 ms limit, in the fixed order of the five
 * refs, and a null result is stored as an empty list. The two private helpers supply the summary
 * and extras jobs.
 */
package unnamed

import com.selritor.loginputandroid.ime.ConfigManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 分段加载候选：dict → rows → phrases → summary → extras；
 * 五组并行加载，依次各等待至多 1 秒，结果（超时或为空时为空列表）写回调用方提供的「可读可写槽」。
 */
internal suspend fun CoroutineScope.stagedLoad(
    listRefOne: Ref.ObjectRef<List<CodeTableEntry>>,
    listRefTwo: Ref.ObjectRef<List<CodeTableEntry>>,
    listRefThree: Ref.ObjectRef<List<CodeTableEntry>>,
    listRefFour: Ref.ObjectRef<List<CodeTableEntry>>,
    listRefFive: Ref.ObjectRef<List<CodeTableEntry>>,
    source: FullPinyinCandidateGenerator,
    configManager: ConfigManager,
    limit: Int,
    key: String,
    items: List<List<String>>,
    collected: ArrayList<List<String>>,
    grid: Array<Array<Int>>,
    extras: ArrayList<String>,
    tag: String,
) {
    val dispatcher = FullPinyinCandidateGenerator.ioDispatcher
    // All five async calls are made before the first await, so the jobs run concurrently; the
    // awaits only set the order in which results are read.
    val j1 = async(dispatcher) { loadDictWords(source, configManager, key, limit) }
    // One SuggestionContinuation instance serves both the user-candidate job and the suggestion
    // job.
    val steps = SuggestionContinuation()
    val j2 = async(dispatcher) { steps.loadUserCandidates(items, collected, source, configManager, grid, extras, tag) }
    val j3 = async(dispatcher) { steps.buildSuggestions(source, items, grid, configManager, limit, collected, extras, tag) }
    val j4 = async(dispatcher) { loadSummary(source, items, grid, configManager, collected, tag) }
    val j5 = async(dispatcher) { loadExtras(source, items, configManager) }
    // Results are assigned in ref order, and each slot is filled only after every earlier await
    // has returned.
    listRefOne.element = j1.awaitOrCancel(1000) ?: emptyList()
    listRefTwo.element = j2.awaitOrCancel(1000) ?: emptyList()
    listRefThree.element = j3.awaitOrCancel(1000) ?: emptyList()
    listRefFour.element = j4.awaitOrCancel(1000) ?: emptyList()
    listRefFive.element = j5.awaitOrCancel(1000) ?: emptyList()
}

/** English words for the whole input [tag], when [items] covers every group of [collected]. */
private fun loadSummary(
    source: FullPinyinCandidateGenerator, items: List<List<String>>, grid: Array<Array<Int>>,
    configManager: ConfigManager, collected: ArrayList<List<String>>, tag: String,
): List<CodeTableEntry> =
    if (items.size == collected.size) PinyinLookup.queryEnglishWords(3, tag, false) else emptyList()

/** The jw table's words for the syllables of [items] (the typed input when there are none). */
private fun loadExtras(
    source: FullPinyinCandidateGenerator, items: List<List<String>>, configManager: ConfigManager,
): List<CodeTableEntry> =
    PinyinLookup.queryJwWords(source.lastInput, PinyinTable.toSyllableIds(items))
