package unnamed;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * Saved state of a text field, read back by ParcelableCreator.
 */
public class TextSavedState extends AbsSavedState {
    /**
     * Reads the superclass state from source, using loader for the classes in it.
     */
    public TextSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
