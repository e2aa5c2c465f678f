package unnamed;

/** A byte string held in one array of its own. */
public final class al extends el {
    private final byte[] bytes;

    al(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public byte[] m() {
        return bytes.clone();
    }
}
