package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** One step of a scoped flow: runs [callback] for [value] against [collector]. */
class ScopedFlowStep(
    private val callback: ScopedCallback,
    private val collector: FlowCollector<Any?>,
    private val value: Any?
) {
    /**
     * Suspends for as long as the callback does; its exceptions reach the caller.
     */
    suspend fun run() {
        callback(collector, value)
    }
}
