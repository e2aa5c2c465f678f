package unnamed;

/**
 * A collector's slot in a shared flow: tryAcquire takes it for the flow, release frees it and
 * returns the callers to resume.
 */
public abstract class SharedSlot {
    public abstract boolean tryAcquire(SharedFlowBase flow);

    public abstract SuspendedCall[] release(SharedFlowBase flow);
}
