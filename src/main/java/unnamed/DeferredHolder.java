package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Runs a suspending producer step by step: nextStep is the producer's continuation; when the
 * producer finishes, its result comes back here and nextStep is cleared.
 */
public final class DeferredHolder implements Continuation<Object> {
    public Continuation nextStep;
    public boolean done;

    @Override
    public CoroutineContext getContext() {
        // No dispatcher or job here, so resumption runs on whichever thread calls resumeWith.
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        // A failed result is rethrown first, so on failure done stays false and nextStep is kept.
        ResultKt.throwOnFailure(result);
        nextStep = null;
        done = true;
    }
}
