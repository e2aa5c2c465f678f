/*
 * Wraps a byte array with equality and hashing based on its contents, so wrappers of equal bytes
 * are equal.
 */
package unnamed;

import java.util.Arrays;

/**
 * An array of byte values read as unsigned.
 */
public final class UnsignedByteArray {
    public final byte[] storage;

    public UnsignedByteArray(byte[] storage) {
        // The array is stored as given, so later writes to it change this wrapper's equality and
        // hash.
        this.storage = storage;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof UnsignedByteArray) && Arrays.equals(this.storage, ((UnsignedByteArray) obj).storage);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(storage);
    }
}
