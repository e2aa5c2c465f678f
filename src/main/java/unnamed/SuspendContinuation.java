/*
 * Continuation state for a suspended emitAll call. It stores the resumed result and the fields
 * that emitAll's state machine keeps between suspensions, then calls CoroutineSupport.emitAll
 * again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public boolean started;
    public Object result;
    public int label;
    public Collector collector;
    public FlowHolder flow;
    public SharedState sharedState;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CoroutineSupport.emitAll(null, null, false, this);
    }

    public SuspendContinuation(Continuation completion) {
        super(completion);
    }
}
