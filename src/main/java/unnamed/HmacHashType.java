package unnamed;

/** Hash functions of HMAC parameters, with their output size in bytes (the largest tag). */
public enum HmacHashType {
    SHA1(20), SHA224(28), SHA256(32), SHA384(48), SHA512(64);

    /**
     * Digest length in bytes (SHA256 gives 32). The builder caps the tag size at this value.
     */
    public final int maxTagSize;

    HmacHashType(int maxTagSize) {
        this.maxTagSize = maxTagSize;
    }
}
