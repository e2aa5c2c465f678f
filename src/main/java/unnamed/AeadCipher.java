package unnamed;

import javax.crypto.SecretKey;

/** AES-GCM authenticated encryption with one key and its parameters. */
public final class AeadCipher {
    public final SecretKey key;
    public final AesGcmParams params;

    public AeadCipher(SecretKey key, AesGcmParams params) {
        this.key = key;
        this.params = params;
    }
}
