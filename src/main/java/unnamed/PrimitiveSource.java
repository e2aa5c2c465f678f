package unnamed;

import javax.crypto.SecretKey;

/** Handle of a keyset holding one AES-GCM key; gives the AEAD primitive for it. */
public final class PrimitiveSource {
    private final SecretKey key;
    private final AesGcmParams params;

    public PrimitiveSource(SecretKey key, AesGcmParams params) {
        this.key = key;
        this.params = params;
    }

    public Object getPrimitive() {
        // Each call builds a new cipher from the same key and params.
        return new AeadCipher(key, params);
    }
}
