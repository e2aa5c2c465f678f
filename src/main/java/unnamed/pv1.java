package unnamed;

import java.security.GeneralSecurityException;

/** Turns a key into its stored proto form. */
public interface pv1 {
    ph b(CryptoKey key) throws GeneralSecurityException;
}
