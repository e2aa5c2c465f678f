package unnamed;

import java.security.GeneralSecurityException;

/** Reads a key back from its stored proto form. */
public interface ws1 {
    CryptoKey a(ph serialization) throws GeneralSecurityException;
}
