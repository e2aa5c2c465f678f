package unnamed;

/** The HMAC primitive made for an HMAC key where FIPS mode allows it. */
public final class FipsHmacPrimitive {
    public final HmacKey key;

    public FipsHmacPrimitive(HmacKey key) {
        this.key = key;
    }
}
