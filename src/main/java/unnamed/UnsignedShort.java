/*
 * Orders and prints a short as a value from 0 to 65535, while equality and hashing use the raw
 * signed short.
 */
package unnamed;

/**
 * Wraps a short that is read as an unsigned 16-bit value.
 */
public final class UnsignedShort implements Comparable {
    public final short value;

    public UnsignedShort(short value) {
        this.value = value;
    }

    @Override
    public int compareTo(Object other) {
        // Masking with 0xffff maps short -1 to 65535, so it sorts above 32767 instead of below it.
        return Integer.compare(this.value & 0xffff, ((UnsignedShort) other).value & 0xffff);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof UnsignedShort) && this.value == ((UnsignedShort) obj).value;
    }

    @Override
    public int hashCode() {
        // Returns the signed value, for example -1 for a short that prints as 65535; equal shorts
        // still hash alike.
        return this.value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value & 0xffff);
    }
}
