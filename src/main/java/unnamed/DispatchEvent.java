package unnamed;

/**
 * An event handed to dispatch listeners: its kind and up to two values.
 */
public final class DispatchEvent {
    public final int kind;
    /**
     * Untyped; what first and second hold depends on kind.
     */
    public final Object first;
    public final Object second;

    public DispatchEvent(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
