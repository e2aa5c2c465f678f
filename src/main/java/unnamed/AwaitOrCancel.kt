package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The result of this deferred if it comes within [timeMillis], else null; a deferred that outlasts its wait is
 * cancelled, so a blocking runner around the caller does not wait for work whose result is dropped.
 */
suspend fun <T> Deferred<T>.awaitOrCancel(timeMillis: Long): T? =
    withTimeoutOrNull(timeMillis) { await() } ?: null.also { cancel() }
