package unnamed;

/**
 * An anchor placed delta away from a base anchor.
 */
public final class ShiftedAnchor extends Anchor {
    /**
     * A signed offset from base; a negative value moves the other way.
     */
    public final int delta;
    public final Anchor base;

    public ShiftedAnchor(int delta, Anchor base) {
        this.delta = delta;
        this.base = base;
    }
}
