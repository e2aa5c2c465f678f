package unnamed;

import java.security.GeneralSecurityException;

/** Conversions between HMAC parameters and their protos. */
public abstract class HmacProtoConversions {
    public static final ProtoEnumMap HASH_TYPES = new ProtoEnumMap()
            .add(gp0.SHA1, HmacHashType.SHA1)
            .add(gp0.SHA224, HmacHashType.SHA224)
            .add(gp0.SHA256, HmacHashType.SHA256)
            .add(gp0.SHA384, HmacHashType.SHA384)
            .add(gp0.SHA512, HmacHashType.SHA512);

    public static HmacParamsMessage toParamsMessage(HmacParameters parameters) throws GeneralSecurityException {
        Object hash = HASH_TYPES.valueToProto.get(parameters.hashType);
        if (hash == null) {
            throw new GeneralSecurityException("Unable to convert object enum: " + parameters.hashType);
        }
        HmacParamsMessage params = new HmacParamsMessage();
        params.hash = (gp0) hash;
        params.tagSize = parameters.tagSize;
        return params;
    }

    /** The output prefix type of an HMAC variant. */
    public static r4 toOutputPrefix(r4 variant) throws GeneralSecurityException {
        if (variant == r4.HMAC_TINK) {
            return r4.f0;
        }
        if (variant == r4.HMAC_CRUNCHY) {
            return r4.CRUNCHY;
        }
        if (variant == r4.HMAC_LEGACY) {
            return r4.LEGACY;
        }
        if (variant == r4.HMAC_NO_PREFIX) {
            return r4.h0;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }

    /** The HMAC variant of an output prefix type. */
    public static r4 toVariant(r4 outputPrefix) throws GeneralSecurityException {
        if (outputPrefix == r4.f0) {
            return r4.HMAC_TINK;
        }
        if (outputPrefix == r4.CRUNCHY) {
            return r4.HMAC_CRUNCHY;
        }
        if (outputPrefix == r4.LEGACY) {
            return r4.HMAC_LEGACY;
        }
        if (outputPrefix == r4.h0) {
            return r4.HMAC_NO_PREFIX;
        }
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefix);
    }
}
