/*
 * Parcelable holder of string lists, typed lists, an item array, a position and a title; CREATOR
 * rebuilds it from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableState implements Parcelable {

    public static final Creator<ParcelableState> CREATOR = new ParcelableFactory(10);
    public ArrayList names;
    public ArrayList tags;
    public ArrayList extras;
    public ParcelableItem[] items;
    public int position;
    public String title;
    public ArrayList labels;
    public ArrayList entries;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Write order is names, tags, items, position, title, labels, entries, then extras last;
        // the reading side must consume fields in exactly this order.
        dest.writeStringList(this.names);
        dest.writeStringList(this.tags);
        dest.writeTypedArray(this.items, flags);
        dest.writeInt(this.position);
        dest.writeString(this.title);
        dest.writeStringList(this.labels);
        dest.writeTypedList(this.entries);
        dest.writeTypedList(this.extras);
    }
}
