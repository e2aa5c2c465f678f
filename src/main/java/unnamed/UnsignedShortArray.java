/*
 * Wraps a short array so that equality and hashing follow its elements, e.g. two wrappers over {1,
 * 2} are equal.
 */
package unnamed;

import java.util.Arrays;

/**
 * An array of short values read as unsigned.
 */
public final class UnsignedShortArray {
    public final short[] storage;

    public UnsignedShortArray(short[] storage) {
        // The array is stored by reference, so later changes to it change equality and hash.
        this.storage = storage;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof UnsignedShortArray) && Arrays.equals(this.storage, ((UnsignedShortArray) obj).storage);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(storage);
    }
}
