package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id among the children of a root view (not the root itself), as view bindings do.
 */
public final class ChildViewFinder {
    private ChildViewFinder() {
    }

    public static View findChildView(View rootView, int id) {
        // A root with no children finds nothing, not even itself.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            // Children are searched in order, and the first child holding a match wins.
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
