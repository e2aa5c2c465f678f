package unnamed;

/**
 * Constants of the segment-based channel queue: the number of slots per segment, how long a
 * sender spins before it flags the owner, and the states a slot goes through (compared by
 * identity).
 */
public final class QueueConstants {
    /**
     * Slots per segment.
     */
    public static final int SEGMENT_SIZE = 32;
    /**
     * Spin iterations before the sender stops spinning and flags the owner.
     */
    public static final int MAX_SPIN_CYCLES = 10000;

    /**
     * Each state is its own instance. Slots are compared with ==, so a new MarkerToken with the
     * same name would not match.
     */
    public static final MarkerToken STATE_BUFFERED = new MarkerToken("BUFFERED", 0);
    public static final MarkerToken STATE_PENDING = new MarkerToken("PENDING", 0);
    public static final MarkerToken STATE_RESUMED = new MarkerToken("RESUMED", 0);
    public static final MarkerToken STATE_INTERRUPTED = new MarkerToken("INTERRUPTED", 0);
    public static final MarkerToken STATE_DONE = new MarkerToken("DONE", 0);
    public static final MarkerToken STATE_CANCELLED = new MarkerToken("CANCELLED", 0);
    public static final MarkerToken STATE_CLOSED = new MarkerToken("CLOSED", 0);

    private QueueConstants() {
    }
}
