package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedTaskScope(
  val scope: DelayedDelete,
  val engine: TaskEngine,
  val delayMillis: Long
) {
  suspend fun invoke(coroutineScope: CoroutineScope) {
    // Waits 100 ms before installing the value and scheduling the refresh.
    delay(100)
    val controller = engine.controller
    // Temporarily installs a per-thread value, restoring the previous one afterwards
    @Suppress("UNCHECKED_CAST")
    val holder = controller.imeService.queryState.holder as ThreadLocal<QueryCoroutine?>
    val previous = holder.get()
    // The facade below is created while this value is installed.
    holder.set(QueryCoroutine(delayMillis))
    try {
      val facade = controller.imeService.createFacade()
      val token = facade.currentToken()
      scheduleRefresh(facade.scope, facade.owner.dispatcher, token, RefreshTask(facade, token, facade, 1, 0))
    } finally {
      // A null previous value is removed, not set to null, so the thread keeps no entry.
      if (previous == null) {
        holder.remove()
      } else {
        holder.set(previous)
      }
    }
  }
}
