package unnamed;

import androidx.core.graphics.Insets;

/** Holds the insets of a window. */
public final class InsetsController {
    /**
     * Fixed at construction, so new insets need a new controller.
     */
    private final Insets insets;

    public InsetsController(Insets insets) {
        this.insets = insets;
    }

    public Insets getInsets() {
        return insets;
    }
}
