package unnamed;

/** How LayoutBinder's buttons look: text size (sp) and colour. */
public final class RowStyle {
    /**
     * In sp; a caller that sets a pixel size must convert it first.
     */
    public final float textSize;
    public final int textColor;

    public RowStyle(float textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
    }
}
