package unnamed;

/**
 * Parameters of an HMAC key: key size and tag size in bytes, output prefix and hash function.
 */
public final class CipherParams {
    public final int tagKeySize;
    public final int tagSize;
    public final OutputPrefixType prefixType;
    public final ProtectionPosition protectionPosition;

    /**
     * Sizes are in bytes and are not checked here. build() is the checking path.
     */
    public CipherParams(int tagKeySize, int tagSize, OutputPrefixType prefixType, ProtectionPosition protectionPosition) {
        this.tagKeySize = tagKeySize;
        this.tagSize = tagSize;
        this.prefixType = prefixType;
        this.protectionPosition = protectionPosition;
    }

    public static CipherParamsBuilder builder() {
        return new CipherParamsBuilder();
    }
}
