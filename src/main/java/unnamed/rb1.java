package unnamed;

/** KMS AEAD parameters: the key URI (a) at the key service and the variant (b). */
public final class rb1 extends us1 {
    public final String a;
    public final r4 b;

    public rb1(String keyUri, r4 variant) {
        this.a = keyUri;
        this.b = variant;
    }
}
