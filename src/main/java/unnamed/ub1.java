package unnamed;

/** KMS envelope AEAD parameters: key-encryption key URI (b) and data-key template (d). */
public final class ub1 extends us1 {
    public final String b;
    public final i4 d;

    public ub1(String kekUri, i4 dekTemplate) {
        this.b = kekUri;
        this.d = dekTemplate;
    }
}
