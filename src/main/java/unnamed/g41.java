package unnamed;

import java.security.GeneralSecurityException;

/** Reads key parameters back from their stored proto form. */
public interface g41 {
    us1 c(iz1 serialization) throws GeneralSecurityException;
}
