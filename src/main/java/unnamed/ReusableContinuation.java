package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A continuation that can keep one CancellableTask for reuse in the field at stateOffset.
 */
public abstract class ReusableContinuation implements Continuation<Object> {
    public static final long stateOffset;

    static {
        try {
            // Unsafe compare-and-set uses this offset. Renaming the field makes class
            // initialization fail.
            stateOffset = UnsafeHolder.UNSAFE.objectFieldOffset(ReusableContinuation.class.getDeclaredField("reusableState"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Volatile, so a task stored by one thread is seen by the others.
     */
    public volatile Object reusableState;
}
