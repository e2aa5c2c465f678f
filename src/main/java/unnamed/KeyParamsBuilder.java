/*
 * Collects the AES-CMAC key size, tag size and prefix type, then build() turns them into
 * KeyParams. Each setter checks its value and stores it only if it passes, throwing otherwise.
 * build() checks only that all three fields are set. prefixType is assigned through its public
 * field.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/**
 * Collects AES-CMAC parameters; build() checks them: key of 16 or 32 bytes, tag of 10 to 16
 * bytes, prefix set.
 */
public class KeyParamsBuilder {
    /**
     * Boxed so that null means not yet set; build() refuses a null field.
     */
    public Integer keySize;
    public Integer tagSize;
    public OutputPrefixType prefixType;

    public KeyParamsBuilder() {
    }

    public final KeyParamsBuilder setKeySize(int keySize) throws GeneralSecurityException {
        if (keySize != 16 && keySize != 32) {
            // The message gives the size in bits: setKeySize(24) reports 192.
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit are supported", keySize * 8));
        }
        this.keySize = keySize;
        return this;
    }

    public final KeyParamsBuilder setTagSize(int tagSize) throws GeneralSecurityException {
        // Bounds are inclusive: 10 and 16 pass, 9 and 17 throw.
        if (tagSize < 10 || tagSize > 16) {
            throw new GeneralSecurityException("Invalid tag size for AesCmacParameters: " + tagSize);
        }
        this.tagSize = tagSize;
        return this;
    }

    public final KeyParams build() throws GeneralSecurityException {
        if (this.keySize == null) {
            throw new GeneralSecurityException("key size not set");
        }
        if (this.tagSize == null) {
            throw new GeneralSecurityException("tag size not set");
        }
        if (this.prefixType == null) {
            throw new GeneralSecurityException("variant not set");
        }
        return new KeyParams(this.keySize, this.tagSize, this.prefixType);
    }
}
