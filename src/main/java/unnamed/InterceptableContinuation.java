/*
 * A continuation that lazily wraps itself in a DispatchingContinuation when its context holds an
 * interceptor under DispatcherKey.KEY, caching the result in intercepted. releaseIntercepted
 * undoes this. It waits until the wrapper's reusable slot is no longer claimed, cancels any
 * CancellableHandle found there, and replaces the cache with a marker.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class InterceptableContinuation extends ContinuationBase {
    private final ExecutionContext _context;
    private transient ContinuationHandle intercepted;

    public InterceptableContinuation(ContinuationHandle completion) {
        // The context is taken from completion; a null completion gives a null context.
        this(completion, completion != null ? completion.getContext() : null);
    }

    public InterceptableContinuation(ContinuationHandle completion, ExecutionContext context) {
        super(completion);
        this._context = context;
    }

    @Override
    public ExecutionContext getContext() {
        ExecutionContext coroutineContext = this._context;
        // Fails with NullPointerException when the context is null.
        coroutineContext.getClass();
        return coroutineContext;
    }

    public final ContinuationHandle intercepted() {
        ContinuationHandle continuation = this.intercepted;
        // Built once; later calls return the cached wrapper, or this when no interceptor is
        // present.
        if (continuation == null) {
            ContextInterceptor interceptor = (ContextInterceptor) getContext().get(DispatcherKey.KEY);
            if (interceptor != null) {
                continuation = new DispatchingContinuation(interceptor, this);
            } else {
                continuation = this;
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        ContinuationHandle continuation = this.intercepted;
        if (continuation != null && continuation != this) {
            ContextElement element = getContext().get(DispatcherKey.KEY);
            // Requires the interceptor to still be in the context, else NullPointerException.
            element.getClass();
            ContextInterceptor interceptor = (ContextInterceptor) element;
            DispatchingContinuation dispatched = (DispatchingContinuation) continuation;
            Unsafe unsafe;
            long offset;
            // wait while the reusable continuation slot is claimed
            do {
                unsafe = UnsafeAccess.UNSAFE;
                offset = DispatchingContinuation.REUSABLE_OFFSET;
            } while (unsafe.getObjectVolatile(dispatched, offset) == StateMarkers.CLAIMED);
            Object state = unsafe.getObjectVolatile(dispatched, offset);
            CancellableHandle handle = state instanceof CancellableHandle ? (CancellableHandle) state : null;
            if (handle != null) {
                handle.cancel();
            }
        }
        // After release, intercepted() returns this marker rather than building a new wrapper.
        this.intercepted = ContinuationMarker.INSTANCE;
    }
}
