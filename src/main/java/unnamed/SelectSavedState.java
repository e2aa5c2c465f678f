package unnamed;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * Saved state of a selection control, read back by ParcelableCreator.
 */
public class SelectSavedState extends AbsSavedState {
    public SelectSavedState(Parcel source, ClassLoader loader) {
        // AbsSavedState reads the superclass state from source using loader.
        super(source, loader);
    }
}
