package unnamed;

/** An HMAC key: parameters, secret key bytes and the key id it needs. */
public final class HmacKey extends e00 {
    public final HmacParameters parameters;
    public final dw1 keyBytes;
    public final Integer idRequirement;

    HmacKey(HmacParameters parameters, dw1 keyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
