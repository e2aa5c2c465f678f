package unnamed;

/**
 * Deferred value whose await defers entirely to the job's result waiting.
 */
public final class ResultAdapter extends JobBase implements Deferred {
    public ResultAdapter(boolean active) {
        super(active);
    }

    @Override
    public final Object await(Continuation continuation) {
        return awaitResult(continuation);
    }
}
