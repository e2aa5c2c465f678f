/*
 * Orders and prints a byte as a value from 0 to 255, while equality and hashing use the raw signed
 * byte.
 */
package unnamed;

/**
 * Wraps a byte that is read as an unsigned 8-bit value.
 */
public final class UnsignedByte implements Comparable {
    public final byte value;

    public UnsignedByte(byte value) {
        this.value = value;
    }

    @Override
    public int compareTo(Object other) {
        // Masking with 0xff maps byte -1 to 255, so it sorts above 1 instead of below it.
        return Integer.compare(this.value & 0xff, ((UnsignedByte) other).value & 0xff);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof UnsignedByte) && this.value == ((UnsignedByte) obj).value;
    }

    @Override
    public int hashCode() {
        // Returns the signed value, for example -1 for a byte that prints as 255; equal bytes
        // still hash alike.
        return this.value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value & 0xff);
    }
}
