package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A cancellable wrapper of a continuation. Its state and decision fields are read and written
 * through Unsafe at stateOffset and decisionOffset.
 */
public class CancellableTask {
    public static final long stateOffset;
    public static final long decisionOffset;

    static {
        try {
            // The field names must match the fields below. Renaming state or decision makes class
            // initialization fail.
            stateOffset = UnsafeHolder.UNSAFE.objectFieldOffset(CancellableTask.class.getDeclaredField("state"));
            decisionOffset = UnsafeHolder.UNSAFE.objectFieldOffset(CancellableTask.class.getDeclaredField("decision"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final int resumeMode;
    public final Continuation delegate;
    public volatile Object state = ActiveMarker.INSTANCE;
    /**
     * Accessed through Unsafe at decisionOffset, so this field must stay an int.
     */
    public volatile int decision = 536870911;
    /** Whether the task is still attached to its parent; detach clears it. */
    public volatile boolean attached = true;

    public CancellableTask(int resumeMode, Continuation delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    public void detach() {
        attached = false;
    }
}
