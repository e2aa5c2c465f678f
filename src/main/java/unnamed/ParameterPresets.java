/*
 * Builds ten fixed parameter constants once, in the static initializer, from the cipher parameter
 * builders and ExtendedGcmParameters.create. The GCM and EAX presets differ only in key size, and
 * the CTR-HMAC presets in AES key and tag size. The extended GCM presets differ in the number
 * passed to create and in the variant option. The blocks run in order, so an exception from any of
 * them aborts initialization of the whole class and none of the constants can then be used.
 */
package unnamed;

// Predefined parameter sets; a failure while creating one is wrapped in an unchecked exception.
public abstract class ParameterPresets {
    public static final GcmParameters GCM_16;
    public static final GcmParameters GCM_32;
    public static final EaxParameters EAX_16;
    public static final EaxParameters EAX_32;
    public static final CtrHmacParameters CTR_HMAC_16;
    public static final CtrHmacParameters CTR_HMAC_32;
    public static final ExtendedGcmParameters EXTENDED_GCM_12;
    public static final ExtendedGcmParameters EXTENDED_GCM_12_PLAIN;
    public static final ExtendedGcmParameters EXTENDED_GCM_8_PLAIN;
    public static final ExtendedGcmParameters EXTENDED_GCM_8_PLAIN_ALIAS;

    static {
        // Variant and hash options are read once into locals and reused by the paired presets
        // below.
        ParameterOption plainVariant = ParameterOption.EXTENDED_GCM_PLAIN_VARIANT;
        ParameterOption ctrHmacVariant = ParameterOption.CTR_HMAC_VARIANT;
        ParameterOption hash = ParameterOption.CTR_HMAC_HASH;
        ParameterOption eaxVariant = ParameterOption.EAX_VARIANT;
        ParameterOption gcmVariant = ParameterOption.GCM_VARIANT;
        GcmParameters gcm16;
        try {
            // Only the key size is set explicitly; IV and tag sizes keep the builder's defaults.
            CipherParametersBuilder builder = GcmParameters.builder();
            builder.setDefaultIvSize();
            builder.setKeySize(16);
            builder.setDefaultTagSize();
            builder.variant = gcmVariant;
            gcm16 = builder.buildGcm();
        } catch (Exception e) {
            throw new PresetCreationException(e);
        }
        // Assigned after the try, so the final field gets exactly one value on the only path that
        // does not throw.
        GCM_16 = gcm16;
        GcmParameters gcm32;
        try {
            CipherParametersBuilder builder = GcmParameters.builder();
            builder.setDefaultIvSize();
            builder.setKeySize(32);
            builder.setDefaultTagSize();
            builder.variant = gcmVariant;
            gcm32 = builder.buildGcm();
        } catch (Exception e) {
            throw new PresetCreationException(e);
        }
        GCM_32 = gcm32;
        EaxParameters eax16;
        try {
            // Unlike GCM, EAX sets its IV size to 16 explicitly; the tag size stays at the
            // default.
            CipherParametersBuilder builder = EaxParameters.builder();
            builder.setIvSize(16);
            builder.setKeySize(16);
            builder.setDefaultTagSize();
            builder.variant = eaxVariant;
            eax16 = builder.buildEax();
        } catch (Exception e) {
            throw new PresetCreationException(e);
        }
        EAX_16 = eax16;
        EaxParameters eax32;
        try {
            CipherParametersBuilder builder = EaxParameters.builder();
            builder.setIvSize(16);
            builder.setKeySize(32);
            builder.setDefaultTagSize();
            builder.variant = eaxVariant;
            eax32 = builder.buildEax();
        } catch (Exception e) {
            throw new PresetCreationException(e);
        }
        EAX_32 = eax32;
        CtrHmacParameters ctrHmac16;
        try {
            // Both CTR-HMAC presets share HMAC key size 32, IV size 16, the hash and the variant.
            // Their AES key size and tag size are both 16 here and both 32 below.
            CtrHmacParametersBuilder builder = CtrHmacParameters.builder();
            builder.setAesKeySize(16);
            builder.setHmacKeySize(32);
            builder.setTagSize(16);
            builder.setIvSize(16);
            builder.hashType = hash;
            builder.variant = ctrHmacVariant;
            ctrHmac16 = builder.build();
        } catch (Exception e) {
            throw new PresetCreationException(e);
        }
        CTR_HMAC_16 = ctrHmac16;
        CtrHmacParameters ctrHmac32;
        try {
            CtrHmacParametersBuilder builder = CtrHmacParameters.builder();
            builder.setAesKeySize(32);
            builder.setHmacKeySize(32);
            builder.setTagSize(32);
            builder.setIvSize(16);
            builder.hashType = hash;
            builder.variant = ctrHmacVariant;
            ctrHmac32 = builder.build();
        } catch (Exception e) {
            throw new PresetCreationException(e);
        }
        CTR_HMAC_32 = ctrHmac32;
        ExtendedGcmParameters extended12;
        try {
            // Only this extended preset uses EXTENDED_GCM_VARIANT. The two below use the plain
            // variant, with 12 and 8 as the first argument.
            extended12 = ExtendedGcmParameters.create(12, ParameterOption.EXTENDED_GCM_VARIANT);
        } catch (Exception e) {
            throw new PresetCreationException(e);
        }
        EXTENDED_GCM_12 = extended12;
        ExtendedGcmParameters extended12Plain;
        try {
            extended12Plain = ExtendedGcmParameters.create(12, plainVariant);
        } catch (Exception e) {
            throw new PresetCreationException(e);
        }
        EXTENDED_GCM_12_PLAIN = extended12Plain;
        ExtendedGcmParameters extended8Plain;
        try {
            extended8Plain = ExtendedGcmParameters.create(8, plainVariant);
        } catch (Exception e) {
            throw new PresetCreationException(e);
        }
        EXTENDED_GCM_8_PLAIN = extended8Plain;
        // Refers to the same object as EXTENDED_GCM_8_PLAIN, so the two constants are identical by
        // reference.
        EXTENDED_GCM_8_PLAIN_ALIAS = EXTENDED_GCM_8_PLAIN;
    }
}
