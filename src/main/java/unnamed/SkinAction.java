/*
 * Value object for a skin colour choice whose equality depends only on color.
 */
package unnamed;

/** Sets the skin colour mode: 0 automatic, 1 light, 2 dark, 3 inverted. */
public final class SkinAction extends Action {
    public final int color;

    public SkinAction(int color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof SkinAction && ((SkinAction) other).color == color);
    }

    @Override
    public int hashCode() {
        // The int itself serves as the hash, which matches equals comparing color alone.
        return color;
    }

    @Override
    public String toString() {
        return "SkinAction(color=" + color + ")";
    }
}
