/*
 * Runs six candidate loads at once on CandidateProvider.dispatcher within the caller's scope, then
 * awaits them one by one in a fixed order. Each result, or an empty list when the await yields
 * null, is stored in its own MutableRef slot, first through sixth. Callers read the six refs once
 * this suspend function returns.
 */
package unnamed

import com.selritor.loginputandroid.ime.ConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Every job is started before any is awaited, so the loads overlap rather than running back to
 * back.
 */
suspend fun DataLoadCoroutine(
    scope: CoroutineScope,
    firstState: MutableRef<List<CodeTableEntry>>,
    secondState: MutableRef<MutableList<CodeTableEntry>>,
    thirdState: MutableRef<List<CodeTableEntry>>,
    fourthState: MutableRef<MutableList<CodeTableEntry>>,
    fifthState: MutableRef<MutableList<CodeTableEntry>>,
    sixthState: MutableRef<List<CodeTableEntry>>,
    repository: CandidateProvider,
    keyword: String,
    configManager: ConfigManager,
    query: String,
    items: List<String>,
    pageCount: Int) {

    // 1. 数据加载的异步任务
    val initialDictJob = scope.async(CandidateProvider.dispatcher) {
        queryCurrentInput(
            repository,
            keyword,
            configManager,
            query
        )
    }

    // 2. 数据加载的异步任务
    val initialDictListJob = scope.async(CandidateProvider.dispatcher) {
        // The user-dictionary result is copied into a new ArrayList so that secondState holds a
        // list of its own, which fits its MutableList type.
        ArrayList(CandidateListLoader(
            repository,
            keyword,
            configManager,
            items
        ).fetchUserDictCandidates() as List<CodeTableEntry>)
    }

    // 3. 数据加载的异步任务
    val staticInitialJob = scope.async(CandidateProvider.dispatcher) {
        CandidateListLoader(pageCount, repository, configManager, query, keyword).collectLocalCandidates() as List<CodeTableEntry>
    }

    // 4. 数据加载的异步任务
    val reverseWordJob = scope.async(CandidateProvider.dispatcher) {
        (CandidateSearchCoroutine(repository, keyword, configManager, pageCount, query, items, null) as suspend CoroutineScope.() -> MutableList<CodeTableEntry>)(this)
    }

    // 5. 数据加载的异步任务 (1)
    val englishWordJob = scope.async(CandidateProvider.dispatcher) {
        // This job and the next differ only in WordLoader's first argument, 1 here and 0 below;
        // what each value selects is decided inside WordLoader.
        WordLoader(1, repository, configManager, keyword, query)
    }

    // 6. 数据加载的异步任务 (0)
    val chineseWordJob = scope.async(CandidateProvider.dispatcher) {
        WordLoader(0, repository, configManager, keyword, query)
    }

    // 等待异步任务依次完成，每个最多等待 1000 毫秒
    val resultDictData = initialDictJob.awaitOrCancel(1000)
    // A null from awaitOrCancel becomes an empty list, so this ref never holds null after this
    // line.
    firstState.value = resultDictData ?: emptyList()

    val resultDictListData = initialDictListJob.awaitOrCancel(1000)
    // The fallback is a fresh ArrayList rather than emptyList(), because this ref's type is
    // MutableList.
    secondState.value = resultDictListData ?: ArrayList()

    val resultStaticData = staticInitialJob.awaitOrCancel(1000)
    thirdState.value = resultStaticData ?: emptyList()

    val resultExtraDataData = reverseWordJob.awaitOrCancel(1000)
    fourthState.value = resultExtraDataData ?: ArrayList()

    val resultEngWordData = englishWordJob.awaitOrCancel(1000)
    fifthState.value = resultEngWordData ?: ArrayList()

    val resultChnWordData = chineseWordJob.awaitOrCancel(1000)
    // After this line all six refs are assigned, in the order their jobs are awaited.
    sixthState.value = resultChnWordData ?: emptyList()
}

/**
 * The block form the code engine runs blocking (CandidateProvider.collectCandidates): the same load
 * on the block's scope; the trailing continuation slot is not used.
 */
fun DataLoadCoroutine(
    firstState: MutableRef<List<CodeTableEntry>>,
    secondState: MutableRef<MutableList<CodeTableEntry>>,
    thirdState: MutableRef<List<CodeTableEntry>>,
    fourthState: MutableRef<MutableList<CodeTableEntry>>,
    fifthState: MutableRef<MutableList<CodeTableEntry>>,
    sixthState: MutableRef<List<CodeTableEntry>>,
    repository: CandidateProvider,
    keyword: String,
    configManager: ConfigManager,
    query: String,
    items: List<String>,
    pageCount: Int,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    DataLoadCoroutine(this, firstState, secondState, thirdState, fourthState, fifthState, sixthState,
        repository, keyword, configManager, query, items, pageCount)
}
