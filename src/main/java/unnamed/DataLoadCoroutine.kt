package unnamed

import com.selritor.loginputandroid.ime.ConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull

/**
 * All six jobs start before the first await, so they run at once and total waiting is at most
 * about 6000 ms.
 */
suspend fun DataLoadCoroutine(
    scope: CoroutineScope,
    firstState: MutableRef<List<RomeDivider>?>,
    secondState: MutableRef<List<RomeWidget>>,
    thirdState: MutableRef<List<RomeWidget>?>,
    fourthState: MutableRef<List<DownloadMain>?>,
    fifthState: MutableRef<List<RomeDivider>>,
    sixthState: MutableRef<List<RomeWidget>>,
    repository: AbbrevEngine,
    keyword: String,
    configManager: ConfigManager,
    query: String,
    items: List<RomeButton>,
    pageCount: Int) {

    // 1. 数据加载的异步任务
    val initialDictJob = scope.async(AbbrevEngine.dispatcher) {
        DictLoadCoroutine(
            repository,
            keyword,
            configManager,
            query
        )
    }

    // 2. 数据加载的异步任务
    val initialDictListJob = scope.async(AbbrevEngine.dispatcher) {
        CandidateListLoader(
            repository,
            keyword,
            configManager,
            items
        )
    }

    // 3. 数据加载的异步任务
    val staticInitialJob = scope.async(AbbrevEngine.dispatcher) {
        CandidateListLoader(pageCount, repository, configManager, query, keyword)
    }

    // 4. 数据加载的异步任务
    val reverseWordJob = scope.async(AbbrevEngine.dispatcher) {
        CandidateSearchCoroutine(repository, keyword, configManager, pageCount, query, items)
    }

    // 5. 数据加载的异步任务 (1)
    val englishWordJob = scope.async(AbbrevEngine.dispatcher) {
        WordLoader(1, repository, configManager, keyword, query)
    }

    // 6. 数据加载的异步任务 (0)
    val chineseWordJob = scope.async(AbbrevEngine.dispatcher) {
        WordLoader(0, repository, configManager, keyword, query)
    }

    // 等待异步任务依次完成，每个最多等待 1000 毫秒
    val resultDictData = withTimeoutOrNull(1000) { initialDictJob.await() }
    // On a timeout the state gets an empty list, never null. An exception thrown by a job is not
    // caught here and comes out of await.
    firstState.value = resultDictData ?: emptyList()

    val resultDictListData = withTimeoutOrNull(1000) { initialDictListJob.await() }
    secondState.value = resultDictListData ?: ArrayList()

    val resultStaticData = withTimeoutOrNull(1000) { staticInitialJob.await() }
    thirdState.value = resultStaticData ?: emptyList()

    val resultExtraDataData = withTimeoutOrNull(1000) { reverseWordJob.await() }
    fourthState.value = resultExtraDataData ?: ArrayList()

    val resultEngWordData = withTimeoutOrNull(1000) { englishWordJob.await() }
    fifthState.value = resultEngWordData ?: ArrayList()

    val resultChnWordData = withTimeoutOrNull(1000) { chineseWordJob.await() }
    sixthState.value = resultChnWordData ?: emptyList()
}
