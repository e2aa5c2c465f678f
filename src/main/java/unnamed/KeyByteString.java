package unnamed;

/** An immutable byte string as the key protos hold it. */
public abstract class KeyByteString extends ByteString {
    /** A copy of the bytes. */
    public abstract byte[] copyBytes();

    /** The bytes from offset, length of them, copied. */
    public static ArrayKeyByteString copyFrom(byte[] bytes, int offset, int length) {
        // A negative length fails here. An offset plus length past the array fails at arraycopy.
        // The copy no longer shares the caller's array.
        byte[] copy = new byte[length];
        System.arraycopy(bytes, offset, copy, 0, length);
        return new ArrayKeyByteString(copy);
    }
}
