package unnamed;

/** A KMS envelope AEAD key: parameters and output prefix. */
public final class KmsEnvelopeAeadKey extends e00 {
    public final KmsEnvelopeAeadParameters parameters;
    public final gl outputPrefix;

    public KmsEnvelopeAeadKey(KmsEnvelopeAeadParameters parameters, gl outputPrefix) {
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
    }
}
