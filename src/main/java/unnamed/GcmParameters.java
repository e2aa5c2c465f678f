/*
 * Value type for AES-GCM key parameters. The key, IV and tag sizes and the output-prefix variant
 * are fixed at construction, compared field by field in equals, and spelled out by toString.
 */
package unnamed;

import java.util.Objects;

/**
 * AES-GCM parameters: key, IV and tag sizes in bytes and the output-prefix variant.
 */
public final class GcmParameters extends KeyParameters {
    public final int keySize;
    public final int ivSize;
    public final int tagSize;
    public final ParameterOption variant;

    public GcmParameters(int keySize, int ivSize, int tagSize, ParameterOption variant) {
        this.keySize = keySize;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.variant = variant;
    }

    public static CipherParametersBuilder builder() {
        return new CipherParametersBuilder(12);
    }

    @Override
    public boolean hasIdRequirement() {
        // A key needs an id exactly when its variant prefixes output.
        return variant.prefixed;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GcmParameters)) {
            return false;
        }
        GcmParameters other = (GcmParameters) o;
        // The variant is compared by identity, so equality needs the same ParameterOption
        // instance.
        return other.keySize == keySize && other.ivSize == ivSize && other.tagSize == tagSize && other.variant == variant;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal parameters hash alike.
        return Objects.hash(GcmParameters.class, keySize, ivSize, tagSize, variant);
    }

    @Override
    public String toString() {
        return "AESGCM Parameters (variant: " + variant + ", " + ivSize + "-byte IV, " + tagSize + "-byte tag, and " + keySize + "-byte key)";
    }
}
