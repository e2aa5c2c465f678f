/*
 * Resolves view ids against a fragment's root view, and reports an error through ErrorHandling
 * instead when getView returns null.
 */
package unnamed;

import android.view.View;

/*
 * Looks views up through the fragment's root view; fails when it has none.
 */
public final class FragmentHost extends CommonHelpers {

    public final BaseFragment fragment;

    public FragmentHost(final BaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final View findViewById(final int id) {
        final View fragView = fragment.getView();
        if (fragView != null) {
            return fragView.findViewById(id);
        }
        ErrorHandling.raise("Fragment " + fragment + " does not have a view");
        return null;
    }

    /**
     * Uses the same null check as findViewById, so true means lookups reach the root view rather
     * than the error path.
     */
    @Override
    public final boolean isInitialized() { return fragment.getView() != null; }

}
