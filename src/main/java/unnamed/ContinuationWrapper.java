/*
 * Continuation that forwards every resume to a wrapped BaseContinuationImpl but reports its own
 * CoroutineContext instead of the delegate's. For stack walking it names the delegate as its
 * caller frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class ContinuationWrapper implements Continuation, CoroutineStackFrame {
    public final BaseContinuationImpl delegate;
    public final CoroutineContext context;

    public ContinuationWrapper(BaseContinuationImpl baseContinuation, CoroutineContext coroutineContext) {
        this.delegate = baseContinuation;
        this.context = coroutineContext;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        return this.delegate;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        // Null means this frame adds no entry of its own to reconstructed coroutine stack traces.
        return null;
    }
}
