package unnamed;

/** A MAC primitive over an HMAC key. */
public final class HmacPrimitive {
    /**
     * Holds the key only; no MAC is computed in this class.
     */
    public final HmacKey key;

    public HmacPrimitive(HmacKey key) {
        this.key = key;
    }
}
