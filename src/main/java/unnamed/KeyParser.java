package unnamed;

import java.security.GeneralSecurityException;

/** Reads a key back from its stored proto form. */
public interface KeyParser {
    /**
     * Fails with GeneralSecurityException when the stored form can't be turned into a key.
     */
    CryptoKey parseKey(KeySerialization serialization) throws GeneralSecurityException;
}
