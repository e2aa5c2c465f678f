package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** The work a scoped flow step runs for one value, with the downstream collector as receiver. */
typealias ScopedCallback = suspend FlowCollector<Any?>.(value: Any?) -> Unit
