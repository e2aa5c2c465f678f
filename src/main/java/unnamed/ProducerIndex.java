package unnamed;

/**
 * The counters of a segment-based channel that its segments wait on: the end of the buffer
 * (getIndex) and the number of completed buffer expansions, whose bit 62 flags a waiting sender.
 * The expansion counter is read and swapped by field offset (INDEX_OFFSET).
 */
public final class ProducerIndex {
    public static final long INDEX_OFFSET;

    static {
        try {
            // The name must match the declared field exactly. After a rename, the lookup fails and
            // so does class initialization.
            INDEX_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(ProducerIndex.class.getDeclaredField("completedExpansions"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private volatile long bufferEnd;
    private volatile long completedExpansions;
    private volatile boolean closed;

    /** The index where the buffer ends. */
    public long getIndex() {
        return this.bufferEnd;
    }

    /** Moves the end of the buffer by one and counts the completed expansion. */
    public synchronized void expand() {
        // += on a volatile is not atomic by itself. The synchronized method makes it atomic among
        // expand() calls.
        this.bufferEnd = this.bufferEnd + 1;
        // The counter changes only through this atomic add at its offset; this class never assigns
        // it directly.
        UnsafeHolder.UNSAFE.getAndAddLong(this, INDEX_OFFSET, 1L);
    }

    public boolean isClosed() {
        return this.closed;
    }

    public void close() {
        // Closing is one-way: nothing in this class clears the flag.
        this.closed = true;
    }
}
