/*
 * Converts HMAC parameters to their proto message and maps between HMAC variants and output prefix
 * types. HASH_TYPES pairs each proto hash with an HmacHashType, and toParamsMessage looks up the
 * proto side through valueToProto before copying the tag size. toOutputPrefix and toVariant are
 * inverse one-to-one mappings over four pairs and throw for any other input.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Conversions between HMAC parameters and their protos. */
public abstract class HmacProtoConversions {
    /**
     * Only these five hashes are paired, so any other HmacHashType has no proto counterpart and
     * toParamsMessage rejects it.
     */
    public static final ProtoEnumMap HASH_TYPES = new ProtoEnumMap()
            .add(HashType.SHA1, HmacHashType.SHA1)
            .add(HashType.SHA224, HmacHashType.SHA224)
            .add(HashType.SHA256, HmacHashType.SHA256)
            .add(HashType.SHA384, HmacHashType.SHA384)
            .add(HashType.SHA512, HmacHashType.SHA512);

    public static HmacParamsMessage toParamsMessage(HmacParameters parameters) throws GeneralSecurityException {
        Object hash = HASH_TYPES.valueToProto.get(parameters.hashType);
        // A hash type missing from HASH_TYPES looks up as null, and the conversion stops with an
        // exception instead of writing an unknown hash.
        if (hash == null) {
            throw new GeneralSecurityException("Unable to convert object enum: " + parameters.hashType);
        }
        HmacParamsMessage params = new HmacParamsMessage();
        params.hash = (HashType) hash;
        // Only the hash and the tag size go into the message; the key size and variant are not
        // carried.
        params.tagSize = parameters.tagSize;
        return params;
    }

    /** The output prefix type of an HMAC variant. */
    public static KeyConstant toOutputPrefix(KeyConstant variant) throws GeneralSecurityException {
        // HMAC_TINK maps to TINK, HMAC_CRUNCHY to CRUNCHY, HMAC_LEGACY to LEGACY and
        // HMAC_NO_PREFIX to RAW, each compared by identity.
        if (variant == KeyConstant.HMAC_TINK) {
            return KeyConstant.TINK;
        }
        if (variant == KeyConstant.HMAC_CRUNCHY) {
            return KeyConstant.CRUNCHY;
        }
        if (variant == KeyConstant.HMAC_LEGACY) {
            return KeyConstant.LEGACY;
        }
        if (variant == KeyConstant.HMAC_NO_PREFIX) {
            return KeyConstant.RAW;
        }
        // Any other constant, null included, reaches this throw.
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }

    /** The HMAC variant of an output prefix type. */
    public static KeyConstant toVariant(KeyConstant outputPrefix) throws GeneralSecurityException {
        if (outputPrefix == KeyConstant.TINK) {
            return KeyConstant.HMAC_TINK;
        }
        if (outputPrefix == KeyConstant.CRUNCHY) {
            return KeyConstant.HMAC_CRUNCHY;
        }
        if (outputPrefix == KeyConstant.LEGACY) {
            return KeyConstant.HMAC_LEGACY;
        }
        if (outputPrefix == KeyConstant.RAW) {
            return KeyConstant.HMAC_NO_PREFIX;
        }
        // This reverses toOutputPrefix; any prefix outside the four, null included, is refused.
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefix);
    }
}
