package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopedFlowCollector(
    private val scopeRef: ScopeHolder,
    private val scope: CoroutineScope,
    private val callback: ScopedCallback,
    private val delegate: SharedState
) : SharedState {
    override suspend fun emit(value: Any?) {
        // 先取消并等待上一个子协程结束，再为新值启动新的子协程
        val aJob = scopeRef.job
        if (aJob != null) {
            aJob.cancel(CancellationException("Child of the scoped flow was cancelled"))
            // Joining before relaunching means that at most one step per scopeRef is running at
            // any time.
            aJob.join()
        }
        scopeRef.job = scope.launch {
            ScopedFlowStep(callback, delegate, value).run()
        }
    }
}
