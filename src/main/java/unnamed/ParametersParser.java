package unnamed;

import java.security.GeneralSecurityException;

/** Reads key parameters back from their stored proto form. */
public interface ParametersParser {
    /**
     * Throws GeneralSecurityException when the stored form cannot be turned into parameters.
     */
    KeyParametersBase parseParameters(ParametersSerialization serialization) throws GeneralSecurityException;
}
