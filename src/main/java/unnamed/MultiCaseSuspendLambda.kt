package unnamed

/**
 * Suspends until the deferred result is ready and returns it untyped.
 */
internal suspend fun Deferred2.awaitCase(): Any? = this.awaitResult()
