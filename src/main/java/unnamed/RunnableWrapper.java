package unnamed;

/**
 * Wraps a runnable handed to a thread factory; running the wrapper runs the runnable.
 */
public final class RunnableWrapper implements Runnable {
    public final Runnable runnable;
    public final int kind;

    public RunnableWrapper(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Exceptions from the runnable propagate to the thread that runs the wrapper.
        this.runnable.run();
    }
}
