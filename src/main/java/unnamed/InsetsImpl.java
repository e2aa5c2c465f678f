package unnamed;

import android.view.View;

/**
 * What an {@link InsetsWrapper} answers with: the insets per type mask, plus the root window's
 * insets and root view it was read against.
 */
public abstract class InsetsImpl {
    public InsetsWrapper rootInsets;
    public View rootView;
    public int systemUiVisibility;

    public void setRootInsets(InsetsWrapper rootInsets) {
        this.rootInsets = rootInsets;
    }

    /** Records the root view's bounds; the platform keeps them itself from API 30 on. */
    public void copyRootViewBounds(View rootView) {
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    /** Reads the system UI flags of the window the root view is in. */
    public void updateRootState() {
        // Without a root view the flags keep their last value, or zero if they were never read.
        if (rootView != null) {
            systemUiVisibility = rootView.getWindowSystemUiVisibility();
        }
    }

    /**
     * The base answers no insets for every mask; subclasses override both getters.
     */
    public InsetValues getInsets(int types) {
        return InsetValues.NONE;
    }

    public InsetValues getInsetsIgnoringVisibility(int types) {
        return InsetValues.NONE;
    }
}
