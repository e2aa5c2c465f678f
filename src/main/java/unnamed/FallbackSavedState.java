package unnamed;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * Saved state of a view without a state type of its own, read back by ParcelableCreator.
 */
public class FallbackSavedState extends AbsSavedState {
    public FallbackSavedState(Parcel source, ClassLoader loader) {
        // Reads the superstate from the parcel with the given class loader.
        super(source, loader);
    }
}
