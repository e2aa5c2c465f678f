package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow

/** A hot flow: collecting it never completes. */
interface SharedFlow {
    /**
     * Returns Nothing: it ends only by cancellation or an exception.
     */
    suspend fun collect(collector: SharedState): Nothing

    /**
     * This flow as collected in [context] through a buffer of [capacity] (a size, or -1 conflated,
     * -2 default buffered, -3 no buffer of its own) that handles overflow as [onBufferOverflow].
     */
    fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): SharedFlow
}
