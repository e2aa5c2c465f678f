package unnamed;

/**
 * Per-thread context that ThreadLocalContext hands out, one per thread.
 */
public abstract class ThreadContext {
}
