package unnamed;

import java.security.GeneralSecurityException;

/** Turns a key into its stored proto form. */
public interface KeySerializer {
    /**
     * Gives the stored form that KeyParser.parseKey reads back.
     */
    KeySerialization serializeKey(CryptoKey key) throws GeneralSecurityException;
}
