/*
 * Collects HMAC key size, tag size, prefix type and hash (protectionPosition); build checks that
 * all are present, then checks their ranges, before making CipherParams.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/**
 * Collects HMAC parameters; build() checks them: key of at least 16 bytes, tag of 10 bytes up to
 * the hash's digest size, prefix and hash both set.
 */
public final class CipherParamsBuilder {
    public Integer tagKeySize;
    public Integer tagSize;
    public OutputPrefixType prefixType;
    public ProtectionPosition protectionPosition;

    /**
     * The null checks come before the range checks so the unboxing comparisons below cannot throw
     * NullPointerException, and the hash must be set before its digestSize is read as the tag's
     * upper bound.
     */
    public CipherParams build() throws GeneralSecurityException {
        if (this.tagKeySize == null) {
            throw new GeneralSecurityException("key size is not set");
        }
        if (this.tagSize == null) {
            throw new GeneralSecurityException("tag size is not set");
        }
        if (this.protectionPosition == null) {
            throw new GeneralSecurityException("hash type is not set");
        }
        if (this.prefixType == null) {
            throw new GeneralSecurityException("variant is not set");
        }
        if (this.tagKeySize < 16) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes", this.tagKeySize));
        }
        // For a hash with a 32-byte digest, tags of 10 to 32 bytes pass; 9 or 33 throws.
        if (this.tagSize < 10 || this.tagSize > this.protectionPosition.digestSize) {
            throw new GeneralSecurityException("Invalid tag size in bytes " + this.tagSize + " for " + this.protectionPosition);
        }
        return new CipherParams(this.tagKeySize, this.tagSize, this.prefixType, this.protectionPosition);
    }
}
