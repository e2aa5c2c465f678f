package unnamed;

/**
 * Envelope encryption: each message gets a fresh data key made from the template, and that data
 * key is encrypted with the remote key-encryption AEAD.
 */
public final class i81 implements i7 {
    /** Envelope ciphertexts carry no output prefix of their own. */
    public static final byte[] d = new byte[0];
    public final l41 dekTemplate;
    public final i7 remote;

    public i81(l41 dekTemplate, i7 remote) {
        this.dekTemplate = dekTemplate;
        this.remote = remote;
    }
}
