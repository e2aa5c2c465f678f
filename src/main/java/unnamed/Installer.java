package unnamed;

import android.view.View;

/** Applies window insets to a view (as padding) and hands the insets on. */
public interface Installer {
    /**
     * Returns the insets to hand on after the view has taken its padding.
     */
    InsetsWrapper applyWindowInsets(View view, InsetsWrapper insets);
}
