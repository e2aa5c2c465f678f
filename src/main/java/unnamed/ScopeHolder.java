package unnamed;

/** A late-filled reference: the adapter of a panel, set after the callbacks that reach it are made. */
public final class ScopeHolder {
    /**
     * Null until set; callbacks that read it earlier get null.
     */
    public Object adapter;
}
