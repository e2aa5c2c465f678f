package unnamed;

/**
 * A continuation as intercepted by a dispatcher: it resumes the original continuation through the
 * interceptor, and has a slot that lets it be reused (REUSABLE_OFFSET is that slot's field offset).
 */
public final class DispatchingContinuation implements ContinuationHandle {
    public static final long REUSABLE_OFFSET;

    static {
        // -1 means the offset is unknown: either there is no Unsafe or the field was not found.
        long offset = -1L;
        try {
            if (UnsafeAccess.UNSAFE != null) {
                // The name here must match the field declared below; renaming reusableState leaves
                // REUSABLE_OFFSET at -1.
                offset = UnsafeAccess.UNSAFE.objectFieldOffset(DispatchingContinuation.class.getDeclaredField("reusableState"));
            }
        } catch (NoSuchFieldException e) {
            offset = -1L;
        }
        REUSABLE_OFFSET = offset;
    }

    public final ContextInterceptor interceptor;
    public final ContinuationHandle continuation;
    /**
     * volatile, so a write to the slot is seen by other threads.
     */
    public volatile Object reusableState;

    public DispatchingContinuation(ContextInterceptor interceptor, ContinuationHandle continuation) {
        this.interceptor = interceptor;
        this.continuation = continuation;
    }

    @Override
    public ExecutionContext getContext() {
        return continuation.getContext();
    }

    @Override
    public String toString() {
        return "DispatchedContinuation[" + interceptor + ", " + continuation + "]";
    }
}
