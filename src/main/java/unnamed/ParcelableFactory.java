/*
 * Creator switched on kind. Kind 10 rebuilds a ParcelableState from plain sequential reads; kind
 * 21 rebuilds a VersionedList from the tagged-field format through the Play services reader. Any
 * other kind throws from both methods.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * One creator for several parcelable types; kind selects the class (10: {@link ParcelableState},
 * 21: {@link VersionedList}, whose entries are method invocations).
 * Reads the fields in the order the type writes them.
 */
public final class ParcelableFactory implements Parcelable.Creator {

    public final int kind;

    public ParcelableFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 10: {
                ParcelableState state = new ParcelableState();
                // Each read advances the parcel, so these reads must match the writer's order
                // exactly; one missing or extra read shifts every later field.
                state.names = parcel.createStringArrayList();
                state.tags = parcel.createStringArrayList();
                // A negative count marks a null array. Otherwise the array gets that length, but
                // every slot stays null because each entry must be a null marker.
                int count = parcel.readInt();
                state.items = count < 0 ? null : new ParcelableItem[count];
                for (int i = 0; i < count; i++) {
                    requireNull(parcel);
                }
                state.position = parcel.readInt();
                state.title = parcel.readString();
                state.labels = parcel.createStringArrayList();
                state.entries = readTypedList(parcel);
                state.extras = readTypedList(parcel);
                return state;
            }
            case 21: {
                // Returns the position where this object's payload ends, and the loop reads fields
                // until it reaches it.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int version = 0;
                java.util.List values = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    // Fields are matched by id, not by position; an unknown id is skipped using
                    // the size in its header.
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            version = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            values = SafeParcelReader.createTypedList(parcel, header, MethodInvocation.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // Throws if reading stopped anywhere other than exactly at the payload end.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // A field that is absent keeps its default: version 0, values null.
                return new VersionedList(values, version);
            }
            default:
                throw new IllegalArgumentException("Unknown parcelable kind " + kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 10:
                return new ParcelableState[size];
            case 21:
                return new VersionedList[size];
            default:
                throw new IllegalArgumentException("Unknown parcelable kind " + kind);
        }
    }

    // Typed entries carry no class name, so only null entries can be read back without a creator.
    private static void requireNull(Parcel parcel) {
        // A nonzero marker is rejected rather than stepped over, so later fields are never read
        // from inside an entry's data.
        if (parcel.readInt() != 0) {
            throw new BadParcelableException("No creator for a typed entry");
        }
    }

    private static ArrayList readTypedList(Parcel parcel) {
        int count = parcel.readInt();
        // A count of -1 gives a null list. A count of 2 followed by two zero markers gives [null,
        // null].
        if (count < 0) {
            return null;
        }
        ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            requireNull(parcel);
            list.add(null);
        }
        return list;
    }
}
