package unnamed;

/**
 * The final state of a task; cancelCause is set when it was cancelled.
 */
public final class CompletedState {
    public final Object result;
    public final Throwable cancelCause;

    /**
     * Both fields are final, so a completed state never changes after it is built.
     */
    public CompletedState(Object result, Throwable cancelCause) {
        this.result = result;
        this.cancelCause = cancelCause;
    }
}
