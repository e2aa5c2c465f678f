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

    public static KeyParamsBuilder builder() {
        return new KeyParamsBuilder();
    }
}
