package unnamed;

/**
 * Thread context bound to a thread, which subclasses return from getThread.
 */
public abstract class BaseThreadHolder extends ThreadContext {
    /**
     * The thread this context is bound to, supplied by each subclass.
     */
    public abstract Thread getThread();
}
