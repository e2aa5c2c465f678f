package unnamed;

import android.graphics.PorterDuff;

/**
 * Defaults of vector drawings.
 */
public final class VectorDefaults {
    /** The tint mode used when none is given. */
    public static final PorterDuff.Mode DEFAULT_TILE_MODE = PorterDuff.Mode.SRC_IN;

    /**
     * Holds constants only, so no instance is ever made.
     */
    private VectorDefaults() {}
}
