package unnamed

import com.selritor.loginputandroid.ime.IMEService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.sync.withLock

/** Clears the code caches and their active copies. */
fun resetCodeCaches(): suspend CoroutineScope.() -> Unit = {
    DictionaryManager.cacheMutex.withLock {
        // The active copies are set to the new empty objects while the lock is still held, so
        // readers never see active and base out of step.
        DictionaryManager.codeMap = emptyMap()
        DictionaryManager.codeSet = emptySet()
        DictionaryManager.activeCodeMap = DictionaryManager.codeMap
        DictionaryManager.activeCodeSet = DictionaryManager.codeSet
    }
}

/** Clears only the active code map. */
fun resetActiveCodeMap(): suspend CoroutineScope.() -> Unit = {
    DictionaryManager.cacheMutex.withLock {
        // Only the active map is reset. The base codeMap and codeSet keep their contents.
        DictionaryManager.activeCodeMap = emptyMap()
    }
}

/** Handles every event of the connector's shared flow for [service]; never returns. */
fun collectServiceEvents(service: IMEService): suspend CoroutineScope.() -> Nothing = {
    ServiceConnector.events.collectLatest(ServiceEventHandler(service))
    throw IllegalStateException("SharedFlow never completes, this call should never return.")
}
