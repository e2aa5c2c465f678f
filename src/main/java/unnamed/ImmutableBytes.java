/*
 * Keeps a private copy of a byte array: copyFrom clones the input and toByteArray hands out a
 * fresh clone, so changes to the caller's array or to a returned array never reach the stored
 * bytes.
 */
package unnamed;

/** An immutable byte sequence. */
public final class ImmutableBytes {
    private final byte[] bytes;

    private ImmutableBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ImmutableBytes copyFrom(byte[] bytes) {
        return new ImmutableBytes(bytes.clone());
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
