package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A stream read through a buffer of the given capacity; further buffer settings fuse into it.
 */
public final class BufferedStream implements FusibleStream {
    public final DataStream upstream;
    public final CoroutineContext context;
    public final int capacity;
    public final OverflowPolicy onBufferOverflow;

    public BufferedStream(DataStream upstream, CoroutineContext context, int capacity, OverflowPolicy onBufferOverflow) {
        this.upstream = upstream;
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    @Override
    public DataStream fuse(CoroutineContext context, int capacity, OverflowPolicy onBufferOverflow) {
        // A dropping policy replaces the earlier settings; a suspending one adds up capacities.
        if (onBufferOverflow != OverflowPolicy.SUSPEND) {
            // A non-suspending policy drops the earlier capacity and policy. The contexts still
            // combine, with the new one added onto this one.
            return new BufferedStream(upstream, this.context.plus(context), capacity, onBufferOverflow);
        }
        // Two large capacities can wrap below zero, e.g. Integer.MAX_VALUE + 1. A wrapped sum is
        // held at Integer.MAX_VALUE.
        int sum = this.capacity + capacity;
        if (sum < 0) {
            sum = Integer.MAX_VALUE;
        }
        // The suspending case keeps this stream's own policy.
        return new BufferedStream(upstream, this.context.plus(context), sum, this.onBufferOverflow);
    }
}
