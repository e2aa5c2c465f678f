/*
 * Collects the four HMAC settings in public nullable fields and turns them into HmacParameters in
 * build. Every field is checked for presence before any range is checked, so a missing value is
 * reported ahead of a bad one.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Builds HMAC parameters: key size, tag size, hash and variant. */
public final class HmacParametersBuilder {
    public Integer keySize;
    public Integer tagSize;
    public HmacHashType hashType;
    public KeyConstant variant;

    public HmacParameters build() throws GeneralSecurityException {
        if (keySize == null) {
            throw new GeneralSecurityException("key size is not set");
        }
        if (tagSize == null) {
            throw new GeneralSecurityException("tag size is not set");
        }
        if (hashType == null) {
            throw new GeneralSecurityException("hash type is not set");
        }
        if (variant == null) {
            throw new GeneralSecurityException("variant is not set");
        }
        // Keys shorter than 16 bytes are refused; exactly 16 passes.
        if (keySize < 16) {
            throw new GeneralSecurityException("Invalid key size in bytes " + keySize + "; must be at least 16 bytes");
        }
        // The tag size must lie between 10 and the hash type's maxTagSize, both ends included;
        // hashType is already known to be non-null here. For example, 9 fails and 10 passes
        // whenever maxTagSize is at least 10.
        if (tagSize < 10 || tagSize > hashType.maxTagSize) {
            throw new GeneralSecurityException("Invalid tag size in bytes " + tagSize + " for " + hashType);
        }
        return new HmacParameters(keySize, tagSize, variant, hashType);
    }
}
