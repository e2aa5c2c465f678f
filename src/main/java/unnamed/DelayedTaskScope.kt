/*
 * After a fixed 100 ms pause, puts a CandidateQuery built from delayMillis into the service's
 * thread-local slot, then launches a keyed text-before-cursor task on the input facade's main
 * context. Code that runs during that launch call can read the query.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedTaskScope(
  val scope: DelayedDelete,
  val engine: ActionContext,
  val delayMillis: Long
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(coroutineScope: CoroutineScope) {
    // delayMillis does not set this pause; it is only carried inside the CandidateQuery.
    delay(100)
    val controller = engine.state
    // Temporarily installs a per-thread value, restoring the previous one afterwards
    @Suppress("UNCHECKED_CAST")
    val holder = controller.service.threadSequence.payload as ThreadLocal<CandidateQuery?>
    val previous = holder.get()
    holder.set(CandidateQuery(delayMillis))
    try {
      val facade = controller.service.inputFacade
      val token = facade.currentSequence
      // The facade's current sequence is both the launch key and the task's token.
      CoroutineLauncher.launchKeyed(facade.scope, facade.service.mainContext, token, TextBeforeCursorTask(facade, token, facade, 1, 0))
    } finally {
      // Calling remove rather than set(null) leaves no entry on this thread when there was none
      // before.
      if (previous == null) {
        holder.remove()
      } else {
        holder.set(previous)
      }
    }
  }
}
