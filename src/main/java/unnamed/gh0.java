package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class gh0 implements Parcelable {
    /**
     * CREATOR must read back what writeToParcel writes: a first, then b.
     */
    public static final Parcelable.Creator<gh0> CREATOR = new ParcelCreator(8);
    public int b;
    public int a;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "SavedState{mAnchorPosition=" + this.a + ", mAnchorOffset=" + this.b + "}";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Order a then b must match the reader.
        parcel.writeInt(this.a);
        parcel.writeInt(this.b);
    }
}
