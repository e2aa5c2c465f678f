/*
 * Gathers key, IV and tag sizes plus a variant for AES-GCM or AES-EAX, rejecting bad key and IV
 * sizes as they are set and missing values at build time. Setters may be called in any order, and
 * buildGcm and buildEax run the same check before copying the four fields into a parameters
 * object, so one builder can yield either kind.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/**
 * Collects the sizes (bytes) and variant of an AES-GCM or AES-EAX parameter set and checks them.
 */
public final class CipherParametersBuilder {
    /** The IV size setDefaultIvSize picks: 12 for GCM, 16 for EAX. */
    private final int defaultIvSize;
    /**
     * Boxed so that null marks a value never set; check relies on that.
     */
    public Integer keySize;
    public Integer ivSize;
    public Integer tagSize;
    public ParameterOption variant;

    public CipherParametersBuilder(int defaultIvSize) {
        this.defaultIvSize = defaultIvSize;
    }

    public void setDefaultIvSize() {
        this.ivSize = defaultIvSize;
    }

    public void setIvSize(int ivSize) throws GeneralSecurityException {
        // Only 12 or 16 pass; for example 8 throws here before the field is touched, so an earlier
        // valid value stays.
        if (ivSize != 12 && ivSize != 16) {
            throw new InvalidAlgorithmParameterException("Invalid IV size in bytes " + ivSize + "; acceptable values have 12 or 16 bytes");
        }
        this.ivSize = ivSize;
    }

    public void setKeySize(int keySize) throws GeneralSecurityException {
        if (keySize != 16 && keySize != 24 && keySize != 32) {
            throw new InvalidAlgorithmParameterException("Invalid key size " + keySize + "; only 16-byte, 24-byte and 32-byte AES keys are supported");
        }
        this.keySize = keySize;
    }

    public void setDefaultTagSize() {
        this.tagSize = 16;
    }

    /**
     * Tests key, IV, tag and variant in that order, so the first missing one names the error.
     */
    private void check() throws GeneralSecurityException {
        if (keySize == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if (ivSize == null) {
            throw new GeneralSecurityException("IV size is not set");
        }
        if (tagSize == null) {
            throw new GeneralSecurityException("Tag size is not set");
        }
        if (variant == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
    }

    public GcmParameters buildGcm() throws GeneralSecurityException {
        check();
        return new GcmParameters(keySize, ivSize, tagSize, variant);
    }

    public EaxParameters buildEax() throws GeneralSecurityException {
        check();
        return new EaxParameters(keySize, ivSize, tagSize, variant);
    }
}
