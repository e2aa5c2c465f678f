package unnamed;

/** An AEAD whose ciphertexts start with the key's output prefix. */
public final class PrefixedAead {
    public final Aead aead;
    public final byte[] outputPrefix;

    public PrefixedAead(Aead aead, byte[] outputPrefix) {
        this.aead = aead;
        // The prefix array is kept as given, not copied.
        this.outputPrefix = outputPrefix;
    }
}
