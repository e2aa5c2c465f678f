package unnamed;

/** KMS AEAD parameters: the key URI at the key service and the variant. */
public final class KmsAeadParameters extends KeyParametersBase {
    public final String keyUri;
    public final KeyConstant variant;

    /**
     * The key URI and variant are stored unchecked.
     */
    public KmsAeadParameters(String keyUri, KeyConstant variant) {
        this.keyUri = keyUri;
        this.variant = variant;
    }
}
