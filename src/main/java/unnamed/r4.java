package unnamed;

/**
 * Named constants of key handling: the output prefix types a stored key carries (f0 TINK, h0 RAW,
 * plus LEGACY and CRUNCHY), the variants of KMS AEAD parameters (P TINK, Q NO_PREFIX) and of HMAC
 * parameters, and key material types (a0 SYMMETRIC). Proto numbers are kept for prefix types.
 */
public final class r4 {
    public static final r4 f0 = new r4("TINK", 1);
    public static final r4 LEGACY = new r4("LEGACY", 2);
    public static final r4 h0 = new r4("RAW", 3);
    public static final r4 CRUNCHY = new r4("CRUNCHY", 4);
    public static final r4 P = new r4("TINK", -1);
    public static final r4 Q = new r4("NO_PREFIX", -1);
    public static final r4 HMAC_TINK = new r4("TINK", -1);
    public static final r4 HMAC_CRUNCHY = new r4("CRUNCHY", -1);
    public static final r4 HMAC_LEGACY = new r4("LEGACY", -1);
    public static final r4 HMAC_NO_PREFIX = new r4("NO_PREFIX", -1);
    public static final r4 a0 = new r4("SYMMETRIC", 2);

    public final String name;
    public final int number;

    private r4(String name, int number) {
        this.name = name;
        this.number = number;
    }

    @Override
    public String toString() {
        return name;
    }
}
