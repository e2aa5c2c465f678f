package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SendingCollector

@OptIn(InternalCoroutinesApi::class)
suspend fun CollectCoroutine(
    repository: Flow<Any?>,
    receiver: SendChannel<Any?>
) {
    // A SendChannel is wrapped in a SendingCollector before collecting.
    repository.collect(SendingCollector(receiver))
}

suspend fun CollectCoroutine(
    repository: Flow<Any?>,
    receiver: FlowCollector<Any?>
) {
    // A FlowCollector is passed to collect as it is.
    repository.collect(receiver)
}
