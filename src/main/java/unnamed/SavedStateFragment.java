package unnamed;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * A fragment as its pre-attach step ({@link FragmentSavedStateAttachListener}) sees it: the
 * controller of its saved-state registry and the state it was saved with.
 */
public abstract class SavedStateFragment implements SavedStateRegistryOwner, ViewModelStoreOwner {
    /**
     * Built in a field initializer, so this is passed on before any subclass constructor has run.
     */
    public final SavedStateController savedStateController = new SavedStateController(this);
    public Bundle savedState;
}
