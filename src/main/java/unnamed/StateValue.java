package unnamed;

/**
 * A state read from a holder.
 */
public final class StateValue {
    /**
     * Final, so this always holds the value read at construction.
     */
    public final Object value;

    public StateValue(Object value) {
        this.value = value;
    }
}
