package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * The saved-state registry controller of an owner: I0 attaches the registry to the owner's
 * lifecycle, J0 restores it from a saved bundle.
 */
public final class SavedStateController {
    public final SavedStateRegistryController controller;

    public SavedStateController(SavedStateRegistryOwner owner) {
        this.controller = SavedStateRegistryController.create(owner);
    }

    public final void I0() {
        controller.performAttach();
    }

    public final void J0(Bundle saved) {
        controller.performRestore(saved);
    }
}
