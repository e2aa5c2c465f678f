package unnamed;

/**
 * Byte string backed by an array it takes over; the array must not change afterwards.
 */
public final class ArrayChunk extends ByteString {
    public final byte[] bytes;

    public ArrayChunk(byte[] bytes) {
        // Fails at once with NullPointerException on a null array.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    @Override
    public byte[] toByteArray() {
        // Returns a copy, so callers cannot change the held bytes.
        return this.bytes.clone();
    }
}
