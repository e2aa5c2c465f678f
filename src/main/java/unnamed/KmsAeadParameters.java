package unnamed;

/** KMS AEAD parameters: the key URI at the key service and the variant. */
public final class KmsAeadParameters extends us1 {
    public final String keyUri;
    public final r4 variant;

    public KmsAeadParameters(String keyUri, r4 variant) {
        this.keyUri = keyUri;
        this.variant = variant;
    }
}
