package unnamed;

import android.view.View;

/**
 * View binding of a page whose whole layout is one list: first is the root, second the list (the
 * same view); kind names the layout.
 */
public final class SwipeSettingsBinding {
    public final View first;
    public final int kind;
    public final View second;

    /**
     * first and second are expected to be the same view; nothing here checks it.
     */
    public SwipeSettingsBinding(View first, int kind, View second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }
}
