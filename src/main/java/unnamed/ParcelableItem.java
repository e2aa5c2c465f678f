package unnamed;

import android.os.Parcelable;

/**
 * One saved item of a ParcelableState, written as a typed parcelable.
 */
public interface ParcelableItem extends Parcelable {
}
