package unnamed;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandleSupport;

/**
 * Attaches and restores a fragment's saved-state registry just before the fragment itself is
 * attached.
 */
public final class FragmentSavedStateAttachListener extends FragmentPreAttachStep {
    public final SavedStateFragment fragment;

    public FragmentSavedStateAttachListener(SavedStateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        SavedStateFragment fragment = this.fragment;
        // performAttach on fragment.savedStateController runs before the saved "registryState" bundle is
        // handed to performRestore; a null saved bundle passes null.
        fragment.savedStateController.performAttach();
        // Saved-state handles are enabled between attach and restore; the saved bundle is only
        // read after this.
        SavedStateHandleSupport.enableSavedStateHandles(fragment);
        Bundle bundle = fragment.savedState;
        fragment.savedStateController.performRestore(bundle != null ? bundle.getBundle("registryState") : null);
    }
}
