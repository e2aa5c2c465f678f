package unnamed;

/**
 * Parameters of an AES-CMAC key: key size and tag size in bytes, and output prefix.
 */
public final class KeyParams {
    public final int keySize;
    public final int tagSize;
    public final OutputPrefixType prefixType;

    public KeyParams(int keySize, int tagSize, OutputPrefixType prefixType) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.prefixType = prefixType;
    }

    /** Checks the sizes again, as the builder does: key of 16 or 32 bytes, tag of 10 to 16 bytes. */
    public void validate() throws java.security.GeneralSecurityException {
        // Same limits as the builder, so 24-byte keys or 8-byte tags fail. prefixType is not
        // checked here.
        if ((this.keySize != 16 && this.keySize != 32) || this.tagSize < 10 || this.tagSize > 16) {
            throw new java.security.GeneralSecurityException("Invalid AES-CMAC parameters");
        }
    }

    public static KeyParamsBuilder builder() {
        return new KeyParamsBuilder();
    }
}
