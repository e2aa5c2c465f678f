package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Writes the tagged-field parcel format of the Play services parcelables: an object header, then
 * each field as a header (field id and payload size) and its payload.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Starts an object (or a long field) with the given id; returns where its payload starts. */
    public static int beginObjectHeader(Parcel dest, int id) {
        // 0xFFFF in the high half marks a long header: the payload size follows in the next int.
        dest.writeInt(0xFFFF0000 | id);
        // This placeholder size is overwritten by finishObjectHeader.
        dest.writeInt(0);
        return dest.dataPosition();
    }

    /** Writes the size of the payload that started at start into its header. */
    public static void finishObjectHeader(Parcel dest, int start) {
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    /** Header of a field with a payload of size bytes. */
    public static void writeHeader(Parcel dest, int id, int size) {
        // 0xFFFF itself is the long-header marker, so sizes from 0xFFFF up take two ints.
        if (size >= 0xFFFF) {
            dest.writeInt(0xFFFF0000 | id);
            dest.writeInt(size);
        } else {
            // Short form: the size is in the high 16 bits and the id in the low 16, e.g. id 2 with
            // size 8 gives 0x00080002. The id must fit in 16 bits.
            dest.writeInt((size << 16) | id);
        }
    }

    /** A list of parcelables as field id; a null list writes nothing. */
    public static void writeTypedList(Parcel dest, int id, List list) {
        // false: a null list writes nothing, not even a header.
        SafeParcelWriter.writeTypedList(dest, id, list, false);
    }
}
