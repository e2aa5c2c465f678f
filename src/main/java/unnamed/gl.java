package unnamed;

/** An immutable byte sequence. */
public final class gl {
    private final byte[] bytes;

    private gl(byte[] bytes) {
        this.bytes = bytes;
    }

    public static gl a(byte[] bytes) {
        return new gl(bytes.clone());
    }

    public byte[] b() {
        return bytes.clone();
    }
}
