/*
 * Value class for AES-EAX key parameters. Equality, hashing and the text form cover all four
 * fields.
 */
package unnamed;

import java.util.Objects;

/**
 * AES-EAX parameters: key, IV and tag sizes in bytes and the output-prefix variant.
 */
public final class EaxParameters extends KeyParameters {
    public final int keySize;
    public final int ivSize;
    public final int tagSize;
    public final ParameterOption variant;

    public EaxParameters(int keySize, int ivSize, int tagSize, ParameterOption variant) {
        this.keySize = keySize;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.variant = variant;
    }

    public static CipherParametersBuilder builder() {
        return new CipherParametersBuilder(16);
    }

    @Override
    public boolean hasIdRequirement() {
        // A key ID is required exactly when the variant's prefixed flag is set.
        return variant.prefixed;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EaxParameters)) {
            return false;
        }
        EaxParameters other = (EaxParameters) o;
        // The variant is compared by reference, so equal parameters must hold the same
        // ParameterOption instance.
        return other.keySize == keySize && other.ivSize == ivSize && other.tagSize == tagSize && other.variant == variant;
    }

    @Override
    public int hashCode() {
        // The class object is part of the hash, so this hash differs from another parameter type
        // with the same field values.
        return Objects.hash(EaxParameters.class, keySize, ivSize, tagSize, variant);
    }

    @Override
    public String toString() {
        return "AESEAX Parameters (variant: " + variant + ", " + ivSize + "-byte IV, " + tagSize + "-byte tag, and " + keySize + "-byte key)";
    }
}
