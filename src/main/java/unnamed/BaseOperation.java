package unnamed;

/**
 * Base of the ChaCha20-Poly1305 style AEADs: a subclass makes the stream cipher for a key and
 * initial counter; primary (counter 1) encrypts the payload, secondary (counter 0) derives the
 * MAC key.
 */
public abstract class BaseOperation {
    public final int kind;
    /**
     * The counter-0 block is kept for the MAC key, which is why the payload starts at counter 1.
     */
    public CipherCore primary;
    public CipherCore secondary;

    public BaseOperation(int kind) {
        this.kind = kind;
    }

    public abstract CipherCore createCipher(int initialCounter, byte[] key);
}
