package unnamed;

import java.security.GeneralSecurityException;

/** Reads key parameters back from their stored proto form. */
public interface ParametersParser {
    us1 parseParameters(iz1 serialization) throws GeneralSecurityException;
}
