/*
 * Builds the bundle saved for a navigation host in one of two ways chosen by kind. Kind 3 saves
 * the controller's navigator state and the deep-link flag. Any other kind saves the graph id taken
 * from the fragment's arguments.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;
import androidx.savedstate.SavedStateRegistry;

/**
 * Saved state of a navigation host, by kind: 3 the controller's back stack state, 4 the host's
 * graph id.
 */
public final class BundleProvider implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object target;

    public BundleProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        // Any kind but 3 takes the else branch, so target must then be a NavHostFragment, or the
        // cast fails.
        if (kind == 3) {
            NavControllerHolder holder = (NavControllerHolder) target;
            NavControllerState state = holder.controller;
            // The navigator state is written only when present, while the deep-link flag is always
            // written.
            if (state.navigatorStateBundle != null) {
                bundle.putBundle("android-support-nav:controller:navigatorState", state.navigatorStateBundle);
            }
            bundle.putBoolean("android-support-nav:controller:deepLinkHandled", holder.deepLinkHandled);
        } else {
            NavHostFragment fragment = (NavHostFragment) target;
            Bundle args = fragment.getArguments();
            int graphId = args != null ? args.getInt("android-support-nav:fragment:graphId") : 0;
            // A graph id of 0, which is also what getInt returns when the key is missing, is left
            // out of the bundle.
            if (graphId != 0) {
                bundle.putInt("android-support-nav:fragment:graphId", graphId);
            }
        }
        return bundle;
    }
}
