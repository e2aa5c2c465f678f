package unnamed;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * Saved state of a switch, read back by ParcelableCreator.
 */
public class SwitchSavedState extends AbsSavedState {
    /**
     * Reads the superclass state from source, using loader for the classes in it.
     */
    public SwitchSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
