package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A stream that merges buffer settings into itself instead of being wrapped.
 */
public interface FusibleStream extends DataStream {
    /**
     * Returns a stream with the context, capacity and overflow policy merged in.
     */
    DataStream fuse(CoroutineContext context, int capacity, OverflowPolicy onBufferOverflow);
}
