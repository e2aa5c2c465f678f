package unnamed;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * Saved state of a slider, read back by ParcelableCreator.
 */
public class SliderSavedState extends AbsSavedState {
    public SliderSavedState(Parcel source, ClassLoader loader) {
        // The loader is used to restore the superclass state written into the parcel.
        super(source, loader);
    }
}
