/*
 * Suspends until the Deferred completes, returning its result untyped.
 */
package unnamed

import kotlinx.coroutines.Deferred

internal suspend fun Deferred<*>.awaitCase(): Any? = this.await()
