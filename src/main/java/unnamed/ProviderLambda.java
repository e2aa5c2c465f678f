/*
 * Makes a value on demand, chosen by kind. For kind 13 it returns the HandlesViewModel kept in the
 * owner's ViewModelStore under a fixed key.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * Lazily made values; kind selects what: 13 the {@link HandlesViewModel} of a view model store
 * owner.
 */
public final class ProviderLambda implements Function0 {
    public final int kind;
    public final Object owner;

    public ProviderLambda(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 13: {
                // The store calls this factory only when it holds no model under the key.
                ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
                    @Override
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        return modelClass.cast(new HandlesViewModel());
                    }
                };
                // owner must be a ViewModelStoreOwner or the cast fails; because get reuses the
                // stored instance, repeated calls return the same HandlesViewModel.
                return new ViewModelProvider((ViewModelStoreOwner) owner, factory)
                        .get("androidx.lifecycle.internal.SavedStateHandlesVM", HandlesViewModel.class);
            }
            default:
                // Any kind other than 13 throws here.
                throw new IllegalStateException("Unknown provider kind " + kind);
        }
    }
}
