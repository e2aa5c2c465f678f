package unnamed;

import java.security.GeneralSecurityException;

/** Reads a key back from its stored proto form. */
public interface KeyParser {
    e00 parseKey(KeySerialization serialization) throws GeneralSecurityException;
}
