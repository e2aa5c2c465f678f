package unnamed;

/** A KMS envelope AEAD key: parameters and output prefix. */
public final class KmsEnvelopeAeadKey extends CryptoKey {
    public final KmsEnvelopeAeadParameters parameters;
    public final ImmutableBytes outputPrefix;

    /**
     * Stored as given; the parameters carry the key-encryption key URI and the data-key template.
     */
    public KmsEnvelopeAeadKey(KmsEnvelopeAeadParameters parameters, ImmutableBytes outputPrefix) {
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
    }
}
