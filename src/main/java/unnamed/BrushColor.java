package unnamed;

import android.graphics.Shader;

/**
 * What a vector path is filled or stroked with: a shader (target, a gradient) or else a plain color.
 */
public final class BrushColor {
    public final Shader target;
    /**
     * Only color can change after construction; target stays the Shader it was built with.
     */
    public int color;

    public BrushColor(Shader target, int color) {
        this.target = target;
        this.color = color;
    }

    /**
     * The copy shares the same Shader object and copies the color value.
     */
    public BrushColor(BrushColor other) {
        this(other.target, other.color);
    }
}
