package unnamed;

/** A KMS AEAD key: parameters (q) and output prefix (r). */
public final class qb1 extends CryptoKey {
    public final rb1 q;
    public final ImmutableBytes r;

    public qb1(rb1 q, ImmutableBytes r) {
        this.q = q;
        this.r = r;
    }
}
