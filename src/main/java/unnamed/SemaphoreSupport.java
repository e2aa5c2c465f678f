package unnamed;

/**
 * Constants of the semaphore that hands out permits through a list of segments.
 */
public final class SemaphoreSupport {
    /** The number of waiter cells in one segment. */
    public static final int segmentSize = 16;

    /**
     * Constants only; the private constructor keeps the class from being instantiated.
     */
    private SemaphoreSupport() {
    }
}
