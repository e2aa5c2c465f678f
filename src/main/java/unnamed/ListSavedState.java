package unnamed;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * Saved state of a list, read back by ParcelableCreator.
 */
public class ListSavedState extends AbsSavedState {
    public ListSavedState(Parcel source, ClassLoader loader) {
        // The loader is used to read the superclass state back from the parcel.
        super(source, loader);
    }
}
