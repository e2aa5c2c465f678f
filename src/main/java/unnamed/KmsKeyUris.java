package unnamed;

import java.security.GeneralSecurityException;

/** Checks of key-management-service key URIs. */
public abstract class KmsKeyUris {
    /** A key URI names its service as a scheme: "scheme://key". */
    public static void validate(String keyUri) throws GeneralSecurityException {
        if (keyUri == null || keyUri.indexOf("://") <= 0) {
            throw new GeneralSecurityException("Invalid key URI: " + keyUri);
        }
    }
}
