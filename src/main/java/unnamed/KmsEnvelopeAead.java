package unnamed;

/**
 * Envelope encryption: each message gets a fresh data key made from the template, and that data
 * key is encrypted with the remote key-encryption AEAD.
 */
public final class KmsEnvelopeAead implements Aead {
    /** Envelope ciphertexts carry no output prefix of their own. */
    public static final byte[] EMPTY_OUTPUT_PREFIX = new byte[0];
    public final KeyTemplateMessage dekTemplate;
    public final Aead remote;

    /**
     * dekTemplate is in parsed form, unlike the parameters' ProtoKeyTemplate.
     */
    public KmsEnvelopeAead(KeyTemplateMessage dekTemplate, Aead remote) {
        this.dekTemplate = dekTemplate;
        this.remote = remote;
    }
}
