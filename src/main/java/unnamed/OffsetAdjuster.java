/*
 * Shifts non-absolute anchors back by the source's current offset and returns absolute anchors
 * unchanged.
 */
package unnamed;

public final class OffsetAdjuster {
    public final OffsetSource source;

    public OffsetAdjuster(OffsetSource source) {
        this.source = source;
    }

    public Anchor adjust(Anchor anchor) {
        if (anchor instanceof AbsoluteAnchor) {
            return anchor;
        }
        return new ShiftedAnchor(-this.source.getOffset(), anchor);
    }
}
