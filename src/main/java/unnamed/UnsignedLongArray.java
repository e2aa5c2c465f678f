/*
 * Wraps a long array with equality and hashing based on its contents, so wrappers of equal longs
 * are equal.
 */
package unnamed;

import java.util.Arrays;

/**
 * An array of long values read as unsigned.
 */
public final class UnsignedLongArray {
    public final long[] storage;

    public UnsignedLongArray(long[] storage) {
        // The array is stored as given, so later writes to it change this wrapper's equality and
        // hash.
        this.storage = storage;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof UnsignedLongArray) && Arrays.equals(this.storage, ((UnsignedLongArray) obj).storage);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(storage);
    }
}
