/*
 * Wraps an int array with equality and hashing based on its contents, so wrappers of equal ints
 * are equal.
 */
package unnamed;

import java.util.Arrays;

/**
 * An array of int values read as unsigned.
 */
public final class UnsignedIntArray {
    public final int[] storage;

    public UnsignedIntArray(int[] storage) {
        // The array is stored as given, so later writes to it change equality and hash.
        this.storage = storage;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof UnsignedIntArray) && Arrays.equals(this.storage, ((UnsignedIntArray) obj).storage);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(storage);
    }
}
