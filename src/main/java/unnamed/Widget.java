package unnamed;

/**
 * A laid-out element with four edge anchors and a baseline anchor.
 */
public class Widget {
    public final Anchor left = new Anchor();
    public final Anchor top = new Anchor();
    public final Anchor right = new Anchor();
    public final Anchor bottom = new Anchor();
    public final Anchor baseline = new Anchor();
    /** Horizontal and vertical dimension behaviour. */
    public final int[] dimensionBehaviour = new int[2];
    /**
     * Stays -1 until a mode is set.
     */
    public int horizontalMode = -1;
    public int verticalMode = -1;
    public int x;
    public int y;
    public int width;
    public int height;
    public int minWidth;
    public int minHeight;
    public int baselineDistance;
    public int visibility;

    public int getWidth() {
        // Visibility 8 reports zero size, while the stored width is kept for later.
        return visibility == 8 ? 0 : width;
    }

    public int getHeight() {
        // Same rule as getWidth: visibility 8 reports zero.
        return visibility == 8 ? 0 : height;
    }
}
