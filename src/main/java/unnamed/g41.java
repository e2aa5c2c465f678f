package unnamed;

import java.security.GeneralSecurityException;

/** Reads key parameters back from their stored proto form. */
public interface g41 {
    KeyParametersBase c(ParametersSerialization serialization) throws GeneralSecurityException;
}
