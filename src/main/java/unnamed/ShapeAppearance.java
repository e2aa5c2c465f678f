package unnamed;

/** A shape look that overrides the model's corners: the corner size in pixels. */
public final class ShapeAppearance {
    /**
     * In pixels, not dp; convert before constructing.
     */
    public final float cornerSize;

    public ShapeAppearance(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
