package unnamed;

/** A KMS envelope AEAD key: parameters (q) and output prefix (r). */
public final class tb1 extends CryptoKey {
    public final ub1 q;
    public final ImmutableBytes r;

    public tb1(ub1 q, ImmutableBytes r) {
        this.q = q;
        this.r = r;
    }
}
