package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * [source] collected in [context] into a buffer of [capacity] with [onBufferOverflow], and handed
 * on from the buffer to the collector.
 */
class ChannelFlow(
    private val source: SharedFlow,
    private val context: CoroutineContext,
    private val capacity: Int,
    private val onBufferOverflow: BufferOverflow,
) : SharedFlow {
    override suspend fun collect(collector: SharedState): Nothing = coroutineScope {
        // -3 asks for no buffer of its own, which a channel expresses as rendezvous.
        val channel = Channel<Any?>(if (capacity == -3) Channel.RENDEZVOUS else capacity, onBufferOverflow)
        // The source is collected in the given context; values are handed on in the caller's
        // context.
        launch(context) {
            source.collect(object : SharedState {
                override suspend fun emit(value: Any?) {
                    // Suspends or drops when the buffer is full, as onBufferOverflow says.
                    channel.send(value)
                }
            })
        }
        // Nothing closes the channel, so this loop ends only by cancellation or an exception; the
        // throw below only satisfies the Nothing type.
        for (value in channel) collector.emit(value)
        throw IllegalStateException("SharedFlow never completes")
    }

    /**
     * Context elements given here override the ones already held. Capacity and overflow are
     * replaced, not merged.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): SharedFlow =
        ChannelFlow(source, this.context + context, capacity, onBufferOverflow)
}
