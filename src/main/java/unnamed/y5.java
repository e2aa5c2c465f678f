package unnamed;

/** An AEAD whose ciphertexts start with the key's output prefix. */
public final class y5 {
    public final i7 aead;
    public final byte[] outputPrefix;

    public y5(i7 aead, byte[] outputPrefix) {
        this.aead = aead;
        this.outputPrefix = outputPrefix;
    }
}
