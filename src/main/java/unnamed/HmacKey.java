package unnamed;

/** An HMAC key: parameters, secret key bytes and the key id it needs. */
public final class HmacKey extends CryptoKey {
    public final HmacParameters parameters;
    public final SecretKeyBytes keyBytes;
    public final Integer idRequirement;

    /**
     * Package-private, so keys are made only within this package. idRequirement may be null.
     */
    HmacKey(HmacParameters parameters, SecretKeyBytes keyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
