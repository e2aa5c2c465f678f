package unnamed;

import android.os.Bundle;

public final class FragmentSavedStateAttachListener extends kj0 {
    public final lj0 fragment;

    public FragmentSavedStateAttachListener(lj0 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        lj0 fragment = this.fragment;
        // I0 on fragment.Z runs before the saved "registryState" bundle is handed to J0; a null
        // saved bundle passes null.
        fragment.Z.I0();
        rp2.C(fragment);
        Bundle bundle = fragment.b;
        fragment.Z.J0(bundle != null ? bundle.getBundle("registryState") : null);
    }
}
