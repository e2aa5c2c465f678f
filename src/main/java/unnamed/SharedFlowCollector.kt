package unnamed

import com.selritor.loginputandroid.ime.IMEService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.sync.withLock

/** Clears the code caches and their active copies. */
fun resetCodeCaches(): suspend CoroutineScope.() -> Unit = {
    PinyinLookup.cacheGuard.withLock {
        // The active copies are set to the new empty objects while the lock is still held, so
        // readers never see active and base out of step.
        PinyinLookup.wordCache = emptyMap()
        PinyinLookup.missCache = emptySet()
        PinyinLookup.userWordCache = PinyinLookup.wordCache
        PinyinLookup.userMissCache = PinyinLookup.missCache
    }
}

/** Clears only the active code map. */
fun resetActiveCodeMap(): suspend CoroutineScope.() -> Unit = {
    PinyinLookup.cacheGuard.withLock {
        // Only the active map is reset. The base codeMap and codeSet keep their contents.
        PinyinLookup.userWordCache = emptyMap()
    }
}

/** Handles every event of the connector's shared flow for [service]; never returns. */
fun collectServiceEvents(service: IMEService): suspend CoroutineScope.() -> Nothing = {
    ServiceConnector.events.collectLatest(ServiceEventHandler(service))
    throw IllegalStateException("SharedFlow never completes, this call should never return.")
}
