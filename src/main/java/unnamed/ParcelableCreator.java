/*
 * Parcelable creator whose type, 0 to 6 or any other value, chooses which saved-state class it
 * rebuilds from a Parcel and which array type newArray returns. Both createFromParcel methods
 * share the same branches; the one without a ClassLoader passes null to the constructors.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {

    /**
     * Read by all three methods; a value outside 0 to 6 falls to FallbackSavedState in each of
     * them.
     */
    public final int type;

    public ParcelableCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (type) {
            case 0:
                // Type 0 stands for the empty base state: a null super state yields the shared
                // EMPTY_STATE, while a non-null one is reported through StateChecks.fail and null
                // is returned.
                Parcelable superState = parcel.readParcelable(loader);
                if (superState == null) {
                    return AbsSavedState.EMPTY_STATE;
                } else {
                    StateChecks.fail("superState must be null");
                    return null;
                }
            case 1:
                return new SliderSavedState(parcel, loader);
            case 2:
                return new SelectSavedState(parcel, loader);
            case 3:
                return new TextSavedState(parcel, loader);
            case 4:
                return new SwitchSavedState(parcel, loader);
            case 5:
                return new ListSavedState(parcel, loader);
            case 6:
                return new ColorSavedState(parcel, loader);
            default:
                return new FallbackSavedState(parcel, loader);
        }
    }

    /**
     * Returns arrays typed to the class that createFromParcel builds for the same type, so the
     * element type matches the rebuilt states.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new AbsSavedState[size];
            case 1:
                return new SliderSavedState[size];
            case 2:
                return new SelectSavedState[size];
            case 3:
                return new TextSavedState[size];
            case 4:
                return new SwitchSavedState[size];
            case 5:
                return new ListSavedState[size];
            case 6:
                return new ColorSavedState[size];
            default:
                return new FallbackSavedState[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0:
                // Same check as the loader variant, but the super state is read with a null
                // ClassLoader.
                Parcelable superState = parcel.readParcelable(null);
                if (superState == null) {
                    return AbsSavedState.EMPTY_STATE;
                } else {
                    StateChecks.fail("superState must be null");
                    return null;
                }
            case 1:
                return new SliderSavedState(parcel, null);
            case 2:
                return new SelectSavedState(parcel, null);
            case 3:
                return new TextSavedState(parcel, null);
            case 4:
                return new SwitchSavedState(parcel, null);
            case 5:
                return new ListSavedState(parcel, null);
            case 6:
                return new ColorSavedState(parcel, null);
            default:
                return new FallbackSavedState(parcel, null);
        }
    }
}
