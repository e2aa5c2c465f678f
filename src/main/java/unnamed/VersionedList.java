/*
 * Safe-parcelable pair of a version number and a list, written as a header-framed object; CREATOR
 * rebuilds it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

public final class VersionedList extends AbstractSafeParcelable {

    public static final Parcelable.Creator<VersionedList> CREATOR = new ParcelableFactory(21);
    public final int version;
    public List values;

    public VersionedList(List list, int version) {
        this.version = version;
        this.values = list;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int coordinates = ParcelWriter.beginObjectHeader(dest, 20293);
        // Field 1 is the version, declared as 4 bytes for the int that follows; field 2 is the
        // typed list, and finishObjectHeader closes the object begun above.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.version);
        ParcelWriter.writeTypedList(dest, 2, this.values);
        ParcelWriter.finishObjectHeader(dest, coordinates);
    }
}
