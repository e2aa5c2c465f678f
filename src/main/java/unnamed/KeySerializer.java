package unnamed;

import java.security.GeneralSecurityException;

/** Turns a key into its stored proto form. */
public interface KeySerializer {
    KeySerialization serializeKey(e00 key) throws GeneralSecurityException;
}
