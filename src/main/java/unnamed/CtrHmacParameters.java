/*
 * Immutable AES-CTR-HMAC parameter set, usually made through builder(), whose setters check each
 * size before build; the constructor itself checks nothing. Two sets are equal when all four sizes
 * match and the hash type and variant are the same objects.
 */
package unnamed;

import java.util.Objects;

/**
 * AES-CTR-HMAC parameters: AES and HMAC key sizes, tag and IV sizes in bytes, hash and variant.
 */
public final class CtrHmacParameters extends KeyParameters {
    public final int aesKeySize;
    public final int hmacKeySize;
    public final int tagSize;
    public final int ivSize;
    public final ParameterOption hashType;
    public final ParameterOption variant;

    public CtrHmacParameters(int aesKeySize, int hmacKeySize, int tagSize, int ivSize, ParameterOption hashType, ParameterOption variant) {
        this.aesKeySize = aesKeySize;
        this.hmacKeySize = hmacKeySize;
        this.tagSize = tagSize;
        this.ivSize = ivSize;
        this.hashType = hashType;
        this.variant = variant;
    }

    public static CtrHmacParametersBuilder builder() {
        return new CtrHmacParametersBuilder();
    }

    @Override
    public boolean hasIdRequirement() {
        // True exactly when the variant's prefixed flag is set.
        return variant.prefixed;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CtrHmacParameters)) {
            return false;
        }
        CtrHmacParameters other = (CtrHmacParameters) o;
        return other.aesKeySize == aesKeySize && other.hmacKeySize == hmacKeySize && other.tagSize == tagSize
                && other.ivSize == ivSize && other.hashType == hashType && other.variant == variant;
    }

    @Override
    public int hashCode() {
        // Mixes in the class along with every field that equals compares, so hashCode stays
        // consistent with equals.
        return Objects.hash(CtrHmacParameters.class, aesKeySize, hmacKeySize, tagSize, ivSize, hashType, variant);
    }
}
