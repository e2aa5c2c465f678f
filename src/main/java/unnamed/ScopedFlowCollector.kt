/*
 * Forwards each value to a fresh child coroutine in scope, first cancelling and joining the child
 * started for the previous value. At most one ScopedFlowStep from this collector therefore runs at
 * a time.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopedFlowCollector(
    private val scopeRef: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val callback: ScopedCallback,
    private val delegate: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // 先取消并等待上一个子协程结束，再为新值启动新的子协程
        val aJob = scopeRef.element
        if (aJob != null) {
            aJob.cancel(CancellationException("Child of the scoped flow was cancelled"))
            // Joining makes emit suspend until the cancelled child has fully finished, before the
            // next one starts.
            aJob.join()
        }
        scopeRef.element = scope.launch {
            ScopedFlowStep(callback, delegate, value).run()
        }
    }
}
