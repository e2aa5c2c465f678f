/*
 * Maps a KMS AEAD variant to its proto output prefix: KMS_TINK gives TINK and KMS_NO_PREFIX gives
 * RAW. Any other variant, null included, throws GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Output prefix types of KMS AEAD variants. */
public abstract class KmsAeadOutputPrefix {
    public static KeyConstant toProtoOutputPrefix(KeyConstant variant) throws GeneralSecurityException {
        if (variant == KeyConstant.KMS_TINK) {
            return KeyConstant.TINK;
        }
        if (variant == KeyConstant.KMS_NO_PREFIX) {
            return KeyConstant.RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }
}
