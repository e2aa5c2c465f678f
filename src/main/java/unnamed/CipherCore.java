package unnamed;

import java.security.InvalidKeyException;

/**
 * A ChaCha-family stream cipher keyed with a 256-bit key, starting its block counter at
 * initialCounter.
 */
public abstract class CipherCore {
    public final int[] key;
    public final int initialCounter;

    public CipherCore(byte[] key, int initialCounter) {
        // Any length but 32 bytes fails, with InvalidKeyException wrapped in an unchecked
        // exception.
        if (key.length != 32) {
            throw new IllegalArgumentException(new InvalidKeyException("The key length in bytes must be 32."));
        }
        this.key = ChaChaCore.toIntArray(key);
        // initialCounter is kept as given, negative values included.
        this.initialCounter = initialCounter;
    }
}
