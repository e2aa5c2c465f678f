package unnamed;

/**
 * Named constants of key handling: the output prefix types a stored key carries (TINK, RAW, LEGACY
 * and CRUNCHY), the variants of KMS AEAD parameters (KMS_TINK, KMS_NO_PREFIX) and of HMAC
 * parameters, and key material types (SYMMETRIC). Proto numbers are kept for prefix types.
 */
public final class KeyConstant {
    public static final KeyConstant TINK = new KeyConstant("TINK", 1);
    public static final KeyConstant LEGACY = new KeyConstant("LEGACY", 2);
    public static final KeyConstant RAW = new KeyConstant("RAW", 3);
    public static final KeyConstant CRUNCHY = new KeyConstant("CRUNCHY", 4);
    /**
     * Same name as TINK but a separate object with number -1, so constants must be compared by
     * identity, never by name.
     */
    public static final KeyConstant KMS_TINK = new KeyConstant("TINK", -1);
    public static final KeyConstant KMS_NO_PREFIX = new KeyConstant("NO_PREFIX", -1);
    public static final KeyConstant HMAC_TINK = new KeyConstant("TINK", -1);
    public static final KeyConstant HMAC_CRUNCHY = new KeyConstant("CRUNCHY", -1);
    public static final KeyConstant HMAC_LEGACY = new KeyConstant("LEGACY", -1);
    public static final KeyConstant HMAC_NO_PREFIX = new KeyConstant("NO_PREFIX", -1);
    /**
     * SYMMETRIC shares number 2 with LEGACY, so the number alone does not identify a constant.
     */
    public static final KeyConstant SYMMETRIC = new KeyConstant("SYMMETRIC", 2);

    public final String name;
    public final int number;

    private KeyConstant(String name, int number) {
        this.name = name;
        this.number = number;
    }

    @Override
    public String toString() {
        // Only the name is printed, so KMS_TINK and TINK look alike.
        return name;
    }
}
