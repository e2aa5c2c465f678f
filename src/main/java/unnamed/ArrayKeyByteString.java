package unnamed;

/** A byte string held in one array of its own. */
public final class ArrayKeyByteString extends KeyByteString {
    private final byte[] bytes;

    ArrayKeyByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public byte[] toByteArray() {
        // A copy, so callers never hold the inner array.
        return bytes.clone();
    }

    @Override
    public byte[] copyBytes() {
        return bytes.clone();
    }
}
