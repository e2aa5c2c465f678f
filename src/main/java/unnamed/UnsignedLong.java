/*
 * Orders and prints a long as an unsigned value from 0 to 2^64-1, while equality and hashing use
 * the raw bits.
 */
package unnamed;

/**
 * Wraps a long that is read as an unsigned 64-bit value.
 */
public final class UnsignedLong implements Comparable {
    public final long value;

    public UnsignedLong(long value) {
        this.value = value;
    }

    @Override
    public int compareTo(Object other) {
        // compareUnsigned puts -1L, which prints as 18446744073709551615, above every non-negative
        // value.
        return Long.compareUnsigned(this.value, ((UnsignedLong) other).value);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof UnsignedLong) && this.value == ((UnsignedLong) obj).value;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together with xor.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return Long.toUnsignedString(this.value);
    }
}
