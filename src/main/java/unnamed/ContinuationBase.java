package unnamed;

/**
 * The base of compiled suspend functions: it knows the continuation to complete when it finishes.
 */
public abstract class ContinuationBase implements ContinuationHandle {
    public final ContinuationHandle completion;

    public ContinuationBase(ContinuationHandle completion) {
        // The continuation to complete is fixed for the life of this object.
        this.completion = completion;
    }

    /** Releases what intercepting this continuation set up; the base sets up nothing. */
    public void releaseIntercepted() {
    }
}
