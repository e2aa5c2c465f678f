package unnamed;

/** Completes once the transition it stands for is over; then runs its listener once. */
public final class TransitionSignal {
    public boolean completed;
    public Runnable onComplete;

    public TransitionSignal(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    public void complete() {
        // Second and later calls do nothing.
        if (completed) {
            return;
        }
        completed = true;
        Runnable r = onComplete;
        // completed is set first, so a complete call from within r returns early; the reference is
        // dropped before running.
        onComplete = null;
        if (r != null) {
            r.run();
        }
    }
}
