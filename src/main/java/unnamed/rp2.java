package unnamed;

import androidx.lifecycle.SavedStateHandleSupport;

/**
 * Saved-state handle support for fragments.
 */
public final class rp2 {
    private rp2() {}

    /** Lets the fragment's view models get SavedStateHandles from its registry. */
    public static void C(lj0 fragment) {
        SavedStateHandleSupport.enableSavedStateHandles(fragment);
    }
}
