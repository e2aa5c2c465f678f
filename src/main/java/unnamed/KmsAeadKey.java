package unnamed;

/** A KMS AEAD key: parameters and output prefix. */
public final class KmsAeadKey extends CryptoKey {
    public final KmsAeadParameters parameters;
    public final ImmutableBytes outputPrefix;

    /**
     * Both values are stored unchecked.
     */
    public KmsAeadKey(KmsAeadParameters parameters, ImmutableBytes outputPrefix) {
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
    }
}
