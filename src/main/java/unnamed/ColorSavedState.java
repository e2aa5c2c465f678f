package unnamed;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * Saved state of a colour picker, read back by ParcelableCreator.
 */
public class ColorSavedState extends AbsSavedState {
    /**
     * Only the superclass state is read from the parcel; no picker field is restored here.
     */
    public ColorSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
