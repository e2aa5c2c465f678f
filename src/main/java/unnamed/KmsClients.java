package unnamed;

import java.security.GeneralSecurityException;

/**
 * The key-management-service clients of the app. The build has none (no remote key service can be
 * reached), so every key URI is refused.
 */
public abstract class KmsClients {
    public static Aead getAead(String keyUri) throws GeneralSecurityException {
        // Always throws, so every KMS AEAD lookup fails with this message.
        throw new GeneralSecurityException("No KMS client does support: " + keyUri);
    }
}
