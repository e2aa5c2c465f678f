/*
 * Rebuilds saved anchor state from a parcel only for kind 8. Any other kind throws from both
 * methods, so a creator made with another kind cannot be used.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator chosen by kind; kind 8 reads AnchorSavedState (anchor position, then anchor
 * offset).
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 8: {
                AnchorSavedState state = new AnchorSavedState();
                // Reads the two ints in the order they were written, position before offset.
                // Swapping the reads would restore each value into the other field.
                state.anchorPosition = parcel.readInt();
                state.anchorOffset = parcel.readInt();
                return state;
            }
            default:
                throw new IllegalStateException("Unknown creator kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 8:
                return new AnchorSavedState[size];
            default:
                throw new IllegalStateException("Unknown creator kind " + this.kind);
        }
    }
}
