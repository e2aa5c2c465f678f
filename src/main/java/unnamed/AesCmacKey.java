package unnamed;

/**
 * An AES-CMAC key: its key bytes.
 */
public final class AesCmacKey {
    public final SecretBytes keyBytes;

    /**
     * keyBytes is the secret. AesCmacPrf accepts 16, 24 or 32 bytes.
     */
    public AesCmacKey(SecretBytes keyBytes) {
        this.keyBytes = keyBytes;
    }
}
