/*
 * Builds key material from a composition event handler and may fail with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyFactory {
    KeyMaterial createKey(CompositionEventHandler args) throws GeneralSecurityException;
}
