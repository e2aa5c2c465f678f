package unnamed;

/** Hash functions as numbered in the HMAC protos. */
public enum HashType {
    /**
     * The numbers follow the protos, not declaration order: SHA256 is 3, not 2.
     */
    UNKNOWN_HASH(0), SHA1(1), SHA384(2), SHA256(3), SHA512(4), SHA224(5);

    public final int number;

    HashType(int number) {
        this.number = number;
    }

    /** The hash with that proto number, or null for a number not known. */
    public static HashType forNumber(int number) {
        for (HashType hash : values()) {
            if (hash.number == number) {
                return hash;
            }
        }
        // Returns null, not UNKNOWN_HASH.
        return null;
    }
}
