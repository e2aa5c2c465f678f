package unnamed;

/** An immutable byte string as the key protos hold it. */
public abstract class el extends ByteString {
    /** A copy of the bytes. */
    public abstract byte[] m();

    /** The bytes from offset, length of them, copied. */
    public static al k(byte[] bytes, int offset, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(bytes, offset, copy, 0, length);
        return new al(copy);
    }
}
