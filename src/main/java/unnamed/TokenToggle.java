package unnamed;

/** A token row that can be expanded or collapsed. */
public final class TokenToggle {
    /**
     * Starts false, collapsed, until the row is toggled.
     */
    public boolean expanded;
}
