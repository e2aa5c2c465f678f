package unnamed;

/**
 * Hash function of an HMAC: STANDARD is SHA-256 (32-byte digest), EXTENDED is SHA-512 (64-byte
 * digest).
 */
public enum ProtectionPosition {
    /**
     * Digest sizes are in bytes: 32 bytes is 256 bits, 64 bytes is 512.
     */
    STANDARD(32),
    EXTENDED(64);

    public final int digestSize;

    ProtectionPosition(int digestSize) {
        this.digestSize = digestSize;
    }
}
