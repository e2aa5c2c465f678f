package unnamed;

/** An HMAC key: parameters (q), secret key bytes (r) and the key id it needs (t). */
public final class op0 extends CryptoKey {
    public final tp0 q;
    public final SecretKeyBytes r;
    public final Integer t;

    op0(tp0 q, SecretKeyBytes r, Integer t) {
        this.q = q;
        this.r = r;
        this.t = t;
    }
}
