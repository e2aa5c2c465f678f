package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;

/**
 * Keeps the saved-state handles ({@link StateHandle}) of an owner, by key, for as long as its view model store lives.
 */
public final class HandlesViewModel extends ViewModel {
    /**
     * Raw map from key to StateHandle, kept in insertion order.
     */
    public final LinkedHashMap handles = new LinkedHashMap();
}
