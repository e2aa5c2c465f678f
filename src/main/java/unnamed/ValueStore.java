package unnamed;

/** Sets a TimeoutFuture's value only when it still holds the expected one. */
public final class ValueStore {
    public static final ValueStore helper = new ValueStore();

    public boolean casValue(TimeoutFuture future, Object expect, Object update) {
        // Locks on the future itself, so code that also locks it sees the compare and set as one
        // step.
        synchronized (future) {
            // An identity comparison, not equals.
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }
}
