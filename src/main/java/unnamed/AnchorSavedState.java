package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved anchor: a position and an offset, stored in the parcel as two ints.
 */
public final class AnchorSavedState implements Parcelable {
    /**
     * CREATOR must read back what writeToParcel writes: anchorPosition first, then anchorOffset.
     */
    public static final Parcelable.Creator<AnchorSavedState> CREATOR = new ParcelCreator(8);
    public int anchorOffset;
    public int anchorPosition;

    /**
     * Returns 0 because the parcel holds only ints and no file descriptors.
     */
    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "SavedState{mAnchorPosition=" + this.anchorPosition + ", mAnchorOffset=" + this.anchorOffset + "}";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Order anchorPosition then anchorOffset must match the reader.
        parcel.writeInt(this.anchorPosition);
        parcel.writeInt(this.anchorOffset);
    }
}
