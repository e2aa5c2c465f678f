package unnamed;

import java.security.GeneralSecurityException;

/** Output prefix types of KMS AEAD variants. */
public abstract class KmsAeadOutputPrefix {
    public static r4 toProtoOutputPrefix(r4 variant) throws GeneralSecurityException {
        if (variant == r4.P) {
            return r4.f0;
        }
        if (variant == r4.Q) {
            return r4.h0;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }
}
