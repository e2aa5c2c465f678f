package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/** Sends [request] through the connector's client and suspends until the callback has answered. */
fun awaitClientResponse(
    connector: ServiceConnector,
    request: ServiceRequest
): suspend CoroutineScope.() -> Unit = {
    val response = CompletableDeferred<Any?>()
    connector.client.execute(request, ResponseCallback(response))
    response.await()
}

/** Passes each received value on to [sink]. */
fun forwardTo(sink: ValueSink): suspend (Any?) -> Unit = { value ->
    sink.emit(value)
}
