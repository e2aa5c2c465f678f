package unnamed

import com.selritor.loginputandroid.ime.ConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull

class SyncPagesJob(
    private val listA: ArrayList<Any>,
    private val listB: ArrayList<Any>,
    private val listC: ArrayList<Any>,
    private val config: ConfigManager,
    private val key: String,
    private val repo: CandidateProvider2,
) {

    private val scheduler: PinyinLookup = PinyinLookup.INSTANCE

    suspend fun run(scope: CoroutineScope): Boolean {
        // All three are started before any await, so they run concurrently.
        val deferredA = scope.async(CandidateProvider2.defaultBatchSize) {
            unnamed.DictLoadContinuation(config)
        }
        val deferredB = scope.async(CandidateProvider2.defaultBatchSize) {
            unnamed.QueryCoroutine(config)
        }
        val deferredC = scope.async(Dispatchers.IO) {
            SyncAction(repo, key, config)
        }

        // 每个结果最多等 1 秒，超时或为空时按空列表处理
        listA.addAll(withTimeoutOrNull(1000L) { deferredA.await() } ?: emptyList())
        listB.addAll(withTimeoutOrNull(1000L) { deferredB.await() } ?: emptyList())
        // Each await has its own 1-second limit and they run one after another, so the worst case
        // is about 3 seconds. The result reports only listC, and it is true only if C's result was
        // non-empty.
        return listC.addAll(withTimeoutOrNull(1000L) { deferredC.await() } ?: emptyList())
    }
}
