package unnamed;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandleSupport;

public final class gj0 extends FragmentPreAttachStep {
    public final SavedStateFragment a;

    public gj0(SavedStateFragment fragment) {
        this.a = fragment;
    }

    @Override
    public final void run() {
        SavedStateFragment fragment = this.a;
        // I0 on fragment.savedStateController runs before the saved "registryState" bundle is handed to J0; a null
        // saved bundle passes null.
        fragment.savedStateController.I0();
        SavedStateHandleSupport.enableSavedStateHandles(fragment);
        Bundle bundle = fragment.savedState;
        fragment.savedStateController.J0(bundle != null ? bundle.getBundle("registryState") : null);
    }
}
