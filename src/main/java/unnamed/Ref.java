package unnamed;

/**
 * A box for a value that is set later.
 */
public final class Ref {
    /**
     * Null until set.
     */
    public Object value;
}
