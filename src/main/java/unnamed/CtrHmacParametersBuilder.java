/*
 * Collects AES-CTR-HMAC settings one at a time: each size setter throws on an out-of-range value
 * and leaves its field unchanged, while hashType and variant are assigned directly. build then
 * requires every field to be set and returns a CtrHmacParameters carrying them.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/**
 * Collects the sizes (bytes), hash and variant of an AES-CTR-HMAC parameter set and checks them.
 */
public final class CtrHmacParametersBuilder {
    /**
     * Null means not yet set; build rejects any size that is still null.
     */
    public Integer aesKeySize;
    public Integer hmacKeySize;
    public Integer tagSize;
    public Integer ivSize;
    public ParameterOption hashType;
    public ParameterOption variant;

    public void setAesKeySize(int size) throws GeneralSecurityException {
        if (size != 16 && size != 24 && size != 32) {
            // Only 16, 24 and 32 bytes pass; a size of 20, for example, throws here.
            throw new InvalidAlgorithmParameterException("Invalid key size " + size + "; only 16-byte, 24-byte and 32-byte AES keys are supported");
        }
        this.aesKeySize = size;
    }

    public void setHmacKeySize(int size) throws GeneralSecurityException {
        // 16 bytes is the smallest HMAC key accepted; no upper limit is checked.
        if (size < 16) {
            throw new InvalidAlgorithmParameterException("Invalid key size in bytes " + size + "; HMAC key must be at least 16 bytes");
        }
        this.hmacKeySize = size;
    }

    public void setTagSize(int size) throws GeneralSecurityException {
        if (size < 10) {
            throw new GeneralSecurityException("Invalid tag size in bytes " + size + "; must be at least 10 bytes");
        }
        this.tagSize = size;
    }

    public void setIvSize(int size) throws GeneralSecurityException {
        // Accepts 12 through 16 inclusive: 12 and 16 pass, 11 and 17 throw.
        if (size < 12 || size > 16) {
            throw new GeneralSecurityException("Invalid IV size in bytes " + size + "; IV size must be between 12 and 16 bytes");
        }
        this.ivSize = size;
    }

    public CtrHmacParameters build() throws GeneralSecurityException {
        // Checks run in this order, so with nothing set the message names the sizes, not the hash
        // type.
        if (aesKeySize == null || hmacKeySize == null || tagSize == null || ivSize == null) {
            throw new GeneralSecurityException("Key, tag and IV sizes must all be set");
        }
        if (hashType == null) {
            throw new GeneralSecurityException("Hash type is not set");
        }
        if (variant == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        return new CtrHmacParameters(aesKeySize, hmacKeySize, tagSize, ivSize, hashType, variant);
    }
}
