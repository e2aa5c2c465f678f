package unnamed;

/** Something that hands out a value on request. */
public interface ValueProvider {
    /**
     * Called each time the value is requested.
     */
    Object getValue();
}
