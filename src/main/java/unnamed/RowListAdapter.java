package unnamed;

/** A row list whose callback receives the position of a tapped row. */
public final class RowListAdapter {
    /**
     * Typed Object; whoever invokes it must cast it to the callback type first.
     */
    public final Object callback;

    public RowListAdapter(Object callback) {
        this.callback = callback;
    }
}
