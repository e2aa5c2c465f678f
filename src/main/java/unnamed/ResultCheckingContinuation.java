package unnamed;

public final class ResultCheckingContinuation extends SuspendLambda {

    public ResultCheckingContinuation(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }

    /**
     * Rethrows if the result holds a failure; otherwise passes it through unchanged.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Intrinsics.throwOnFailure(result);
        return result;
    }
}
