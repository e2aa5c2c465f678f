/*
 * Keeps a private copy of the bytes and copies again on every read.
 */
package unnamed;

/**
 * An immutable sequence of bytes.
 */
public final class ByteSequence {
    private final byte[] data;

    public ByteSequence(byte[] data) {
        this.data = data.clone();
    }

    public byte[] toByteArray() {
        return data.clone();
    }
}
