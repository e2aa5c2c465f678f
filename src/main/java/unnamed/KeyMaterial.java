package unnamed;

/**
 * Secret key bytes; bytes() hands out a copy so the held material can't be changed.
 */
public final class KeyMaterial {
    private final byte[] data;

    public KeyMaterial(byte[] data) {
        // Copied in, so later changes to the caller's array don't reach the key.
        this.data = data.clone();
    }

    public byte[] bytes() {
        return this.data.clone();
    }
}
