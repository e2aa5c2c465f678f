/*
 * Reports fragment reuse as a StrictModeViolation and logs it at debug level when the dispatcher
 * allows that level. Looks up a holder by walking a fragment's parents.
 */
package unnamed;

import android.util.Log;

public abstract class FragmentStrictMode {
    public static final FragmentHolder DEFAULT_HOLDER = FragmentHolder.DEFAULT_HOLDER;

    /**
     * Climbs through parents while each parent is a BaseFragment and touches the parent fragment
     * manager of added ones; whatever the chain, DEFAULT_HOLDER is returned.
     */
    public static FragmentHolder findRootFragment(BaseFragment baseFragment) {
        BaseFragment fragment = baseFragment;
        while (fragment != null) {
            if (fragment.isAdded()) {
                fragment.getParentFragmentManager();
            }
            fragment = fragment.getParentFragment() instanceof BaseFragment ? (BaseFragment) fragment.getParentFragment() : null;
        }
        return DEFAULT_HOLDER;
    }

    public static void logViolation(StrictModeViolation strictModeViolation) {
        if (FragmentDispatcher.isLoggable(3)) {
            Log.d("FragmentManager", "StrictMode violation in " + strictModeViolation.fragment.getClass().getName(), strictModeViolation);
        }
    }

    public static final void reportReuse(BaseFragment baseFragment, String str) {
        // A null previous ID throws NullPointerException before anything is logged.
        str.getClass();
        logViolation(new StrictModeViolation(baseFragment, "Attempting to reuse fragment " + baseFragment + " with previous ID " + str));
        findRootFragment(baseFragment).getClass();
    }
}
