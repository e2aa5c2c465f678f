package unnamed;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * A fragment as its pre-attach step ({@link FragmentSavedStateAttachListener}) sees it: the
 * controller of its saved-state registry (Z) and the state it was saved with (b).
 */
public abstract class lj0 implements SavedStateRegistryOwner, ViewModelStoreOwner {
    public final SavedStateController Z = new SavedStateController(this);
    public Bundle b;
}
