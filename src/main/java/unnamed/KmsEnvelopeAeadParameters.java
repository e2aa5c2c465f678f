package unnamed;

/** KMS envelope AEAD parameters: key-encryption key URI and data-key template. */
public final class KmsEnvelopeAeadParameters extends KeyParametersBase {
    public final String kekUri;
    /**
     * KeyTemplateProtos.toProtoBytes gives this template's KeyTemplate proto bytes.
     */
    public final ProtoKeyTemplate dekTemplate;

    public KmsEnvelopeAeadParameters(String kekUri, ProtoKeyTemplate dekTemplate) {
        this.kekUri = kekUri;
        this.dekTemplate = dekTemplate;
    }
}
