package unnamed;

import java.security.GeneralSecurityException;

/** Makes the primitive (MAC, AEAD, ...) that a key stands for. */
public interface i41 {
    Object d(CryptoKey key) throws GeneralSecurityException;
}
