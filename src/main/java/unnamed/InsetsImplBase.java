package unnamed;

import android.view.WindowInsets;

/**
 * Insets read from the platform's WindowInsets; before API 30 only the system window insets are
 * known, and they answer every type mask.
 */
public class InsetsImplBase extends InsetsImpl {
    public final InsetsWrapper host;
    public final WindowInsets platformInsets;

    public InsetsImplBase(InsetsWrapper host, WindowInsets platformInsets) {
        this.host = host;
        this.platformInsets = platformInsets;
    }

    @Override
    public InsetValues getInsets(int types) {
        // types is ignored, so any mask, even zero, gives the system window insets.
        return InsetValues.of(platformInsets.getSystemWindowInsetLeft(), platformInsets.getSystemWindowInsetTop(),
                platformInsets.getSystemWindowInsetRight(), platformInsets.getSystemWindowInsetBottom());
    }

    @Override
    public InsetValues getInsetsIgnoringVisibility(int types) {
        // Visibility is not tracked before API 30, so both getters give the same edges.
        return getInsets(types);
    }
}
