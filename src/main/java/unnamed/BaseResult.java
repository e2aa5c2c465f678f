package unnamed;

/**
 * Base of the parse results; BadResult carries the reason of a failed parse.
 */
public abstract class BaseResult {
    /** The empty set of callers to resume (SingleSlotGate.release). */
    public static final SuspendedCall[] EMPTY = new SuspendedCall[0];
}
