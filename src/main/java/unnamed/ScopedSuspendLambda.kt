/*
 * Runs the handler on the value, then emits Unit to this collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.runScoped(
    value: Any?,
    handler: suspend (Any?) -> Unit
) {
    val request = this

    handler(value)

    request.emit(Unit)
}
