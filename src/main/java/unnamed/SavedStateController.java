package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * The saved-state registry controller of an owner: performAttach attaches the registry to the
 * owner's lifecycle, performRestore restores it from a saved bundle.
 */
public final class SavedStateController {
    public final SavedStateRegistryController controller;

    public SavedStateController(SavedStateRegistryOwner owner) {
        // create only binds the owner; the registry works once performAttach and then
        // performRestore have run.
        this.controller = SavedStateRegistryController.create(owner);
    }

    /**
     * Call while the owner's lifecycle is still INITIALIZED, before performRestore.
     */
    public final void performAttach() {
        controller.performAttach();
    }

    public final void performRestore(Bundle saved) {
        controller.performRestore(saved);
    }
}
