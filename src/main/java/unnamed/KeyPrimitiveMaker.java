package unnamed;

import java.security.GeneralSecurityException;

/** Makes the primitive (MAC, AEAD, ...) that a key stands for. */
public interface KeyPrimitiveMaker {
    /**
     * Returns Object, so the caller casts to the primitive it expects.
     */
    Object makePrimitive(CryptoKey key) throws GeneralSecurityException;
}
