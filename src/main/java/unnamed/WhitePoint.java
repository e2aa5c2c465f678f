package unnamed;

/**
 * A reference white as CIE xy chromaticity.
 */
public final class WhitePoint {
    public final float x;
    public final float y;

    /**
     * No range check; the values are stored exactly as given.
     */
    public WhitePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
