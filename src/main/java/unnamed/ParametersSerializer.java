package unnamed;

import java.security.GeneralSecurityException;

/** Turns key parameters into their stored proto form. */
public interface ParametersSerializer {
    /**
     * Throws GeneralSecurityException when the parameters have no stored form.
     */
    ParametersSerialization serializeParameters(KeyParametersBase parameters) throws GeneralSecurityException;
}
