/*
 * Saved-state provider that merges a restored Bundle with the current state of every handle held
 * by a lazily created HandlesViewModel. consumeRestoredState pulls this provider's entry from the
 * SavedStateRegistry once, until the next saveState clears the flag. saveState starts from the
 * restored bundle and writes each handle's non-empty bundle over it, under the handle's key.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class SavedStateHandles implements SavedStateRegistry.SavedStateProvider {
    public boolean restored;
    public Bundle restoredState;
    public final SavedStateRegistry savedStateRegistry;
    public final LazyValue viewModel;

    public SavedStateHandles(SavedStateRegistry savedStateRegistry, ViewModelStoreOwner owner) {
        this.savedStateRegistry = savedStateRegistry;
        // The view model is built by a ProviderLambda over the owner, only on first getValue.
        ProviderLambda factory = new ProviderLambda(13, owner);
        this.viewModel = new LazyValue(factory);
    }

    @Override
    public final Bundle saveState() {
        // The restored bundle is copied first, so entries for keys no handle holds survive; a
        // handle with an empty bundle leaves any restored entry for its key in place.
        Bundle bundleOf = SharedUtils.bundleOf(Arrays.copyOf(new NameValuePair[0], 0));
        Bundle bundle = this.restoredState;
        if (bundle != null) {
            bundleOf.putAll(bundle);
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((HandlesViewModel) this.viewModel.getValue()).handles.entrySet()) {
            String key = (String) entry.getKey();
            Bundle saved = ((BundleSource) ((StateHandle) entry.getValue()).impl.savedStateProvider).toBundle();
            if (!saved.isEmpty()) {
                bundleOf.putBundle(key, saved);
            }
        }
        // Cleared so the next consumeRestoredState reads from the registry again.
        this.restored = false;
        return bundleOf;
    }

    public final void consumeRestoredState() {
        if (!this.restored) {
            // The registry returns null when nothing was saved under this key.
            Bundle restoredBundle = this.savedStateRegistry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle bundleOf = SharedUtils.bundleOf(Arrays.copyOf(new NameValuePair[0], 0));
            Bundle bundle = this.restoredState;
            if (bundle != null) {
                bundleOf.putAll(bundle);
            }
            // Registry entries go in after the held ones, so they win on equal keys.
            if (restoredBundle != null) {
                bundleOf.putAll(restoredBundle);
            }
            this.restoredState = bundleOf;
            this.restored = true;
            // Makes sure the view model holding the handles exists.
            HandlesViewModel value = (HandlesViewModel) this.viewModel.getValue();
        }
    }
}
