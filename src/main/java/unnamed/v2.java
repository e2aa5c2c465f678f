package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator chosen by kind; kind 8 reads AnchorSavedState (anchor position, then anchor
 * offset).
 */
public final class v2 implements Parcelable.Creator {
    public final int a;

    public v2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.a) {
            case 8: {
                AnchorSavedState state = new AnchorSavedState();
                state.anchorPosition = parcel.readInt();
                state.anchorOffset = parcel.readInt();
                return state;
            }
            default:
                throw new IllegalStateException("Unknown creator kind " + this.a);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.a) {
            case 8:
                return new AnchorSavedState[size];
            default:
                throw new IllegalStateException("Unknown creator kind " + this.a);
        }
    }
}
