package unnamed;

/**
 * ChaCha20 (variant 0, 12-byte nonce) or XChaCha20 (variant 1, 24-byte nonce) stream cipher.
 */
public final class ChaChaStream extends CipherCore {
    public final int variant;

    public ChaChaStream(byte[] key, int initialCounter, int variant) {
        super(key, initialCounter);
        // The variant value is stored without a range check.
        this.variant = variant;
    }

}
