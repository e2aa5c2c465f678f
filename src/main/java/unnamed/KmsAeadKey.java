package unnamed;

/** A KMS AEAD key: parameters and output prefix. */
public final class KmsAeadKey extends e00 {
    public final KmsAeadParameters parameters;
    public final gl outputPrefix;

    public KmsAeadKey(KmsAeadParameters parameters, gl outputPrefix) {
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
    }
}
