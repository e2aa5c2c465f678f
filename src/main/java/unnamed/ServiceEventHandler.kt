package unnamed

import com.selritor.loginputandroid.ime.IMEService

/**
 * Runs the requests sent on [ServiceConnector.events] against [service]: a request is a function
 * of the service (called with it) or a Runnable; anything else is not for the service and is
 * skipped.
 */
class ServiceEventHandler(@JvmField val service: IMEService) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        when (event) {
            is Runnable -> event.run()
            is Function1<*, *> -> {
                // The cast is unchecked: a function taking another parameter type fails with
                // ClassCastException only when invoked.
                @Suppress("UNCHECKED_CAST")
                (event as (IMEService) -> Any?).invoke(service)
            }
        }
    }
}
