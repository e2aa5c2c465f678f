/*
 * Holds validated AES-GCM sizes and can only be made through Builder. The key size is checked when
 * it is set and must be 16 or 32. IV and tag sizes can only take their defaults of 12 and 16
 * bytes, and variant is a public field set directly. build() refuses while any of the four is
 * missing, so every instance has all four. Example: setKeySizeBytes(32), useDefaultIvSize(),
 * useDefaultTagSize() and a variant give 32, 12 and 16.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/** Parameters of an AES-GCM key: key, IV and tag sizes in bytes and the output-prefix variant. */
public final class AesGcmParams {
    public final int keySizeBytes;
    public final int ivSizeBytes;
    public final int tagSizeBytes;
    public final TaggedValue variant;

    private AesGcmParams(int keySizeBytes, int ivSizeBytes, int tagSizeBytes, TaggedValue variant) {
        this.keySizeBytes = keySizeBytes;
        this.ivSizeBytes = ivSizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Collects the sizes; build() checks them: 16- or 32-byte key, IV and tag set, variant set. */
    public static final class Builder {
        /**
         * Boxed so that null means not set, which build() checks.
         */
        private Integer keySizeBytes;
        private Integer ivSizeBytes;
        private Integer tagSizeBytes;
        public TaggedValue variant;

        public Builder useDefaultIvSize() {
            this.ivSizeBytes = 12;
            return this;
        }

        public Builder setKeySizeBytes(int keySizeBytes) throws InvalidAlgorithmParameterException {
            // Rejected at once, so build() only needs to check that a size was given; 24, for
            // example, fails here.
            if (keySizeBytes != 16 && keySizeBytes != 32) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", keySizeBytes));
            }
            this.keySizeBytes = keySizeBytes;
            return this;
        }

        public Builder useDefaultTagSize() {
            this.tagSizeBytes = 16;
            return this;
        }

        public AesGcmParams build() throws GeneralSecurityException {
            if (keySizeBytes == null) {
                throw new GeneralSecurityException("Key size is not set");
            }
            if (ivSizeBytes == null) {
                throw new GeneralSecurityException("IV size is not set");
            }
            if (tagSizeBytes == null) {
                throw new GeneralSecurityException("Tag size is not set");
            }
            if (variant == null) {
                throw new GeneralSecurityException("Variant is not set");
            }
            return new AesGcmParams(keySizeBytes, ivSizeBytes, tagSizeBytes, variant);
        }
    }
}
