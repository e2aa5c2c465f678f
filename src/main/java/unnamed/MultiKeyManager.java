/*
 * One object picks its behaviour from the int given at construction. As a parameters serializer it
 * handles HMAC for type 7 and KMS AEAD otherwise; as a parameters parser it handles HMAC for 8 and
 * KMS AEAD otherwise. As a primitive maker it builds a FIPS HMAC, plain HMAC, KMS AEAD or KMS
 * envelope AEAD. parseKey, serializeKey and onApplyWindowInsets ignore the type. Serializing fills
 * copy-on-write message builders and pairs the bytes with a type URL and an output prefix; parsing
 * reverses this after checking the type URL and version. The static helpers append values to a
 * message prefix and throw, and never return normally.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.github.houbb.heaven.response.exception.CommonRuntimeException;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * One class serves several interfaces; type selects the branch in serializeParameters, makePrimitive and c, and unmatched values
 * fall to the default branch.
 */
public final class MultiKeyManager implements KeySerializer, ParametersSerializer, KeyParser, KeyPrimitiveMaker, ParametersParser, OnApplyWindowInsetsListener {
    /**
     * Fixed at construction. A value with no case falls to the default branch, so it is treated as
     * the KMS case and fails on the cast when the argument is of another class.
     */
    public final int type;

    public MultiKeyManager(int i) {
        this.type = i;
    }

    /**
     * Declared void but always throws, so a caller that needs a value must still follow the call
     * with a return or throw.
     */
    public static void throwDefaultError() {
        throw new InternalErrorException(0);
    }

    /** A when/switch over a closed set of values met a value outside it. */
    public static void throwUnknownType() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void throwNoWhenBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * The message is the prefix followed by String.valueOf(value), e.g. (x, "bad key: ") gives
     * "bad key: x".
     */
    public static void throwKeyFailure(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    /**
     * For (3, "index: ") the message is "index: 3".
     */
    public static void throwIllegalArgumentNumber(int number, String message) {
        String text = new StringBuilder(message).append(number).toString();
        throw new IllegalArgumentException(text);
    }

    /**
     * The two values are appended with no separator, so ("a", "b", "pair: ") gives "pair: ab".
     */
    public static void throwAssertionPair(Object first, Object second, String message) {
        String text = new StringBuilder(message).append(first).append(second).toString();
        throw new AssertionError(text);
    }

    public static void throwIllegalArgument(Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    /**
     * IOException is checked, yet nothing here declares it; sneakyThrow lets it escape. The outer
     * throw never runs, but it lets the compiler treat the statement as ending.
     */
    public static void throwIOException(String message) {
        throw sneakyThrow(new IOException(message));
    }

    /**
     * The four values follow the message in argument order, with no separators.
     */
    public static void throwIllegalArgumentDetails(String message, int first, Object second, int third, Object fourth) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).append(third).append(fourth).toString());
    }

    public static void throwIllegalStateDetails(String message, Object first, Object second, Object third, Object fourth) {
        throw new IllegalStateException(new StringBuilder(message).append(first).append(second).append(third).append(fourth).toString());
    }

    /**
     * Appends to the caller's builder, which stays changed after the throw; a builder holding "f("
     * with values "a" and "b" gives "f(ab)".
     */
    public static void throwWithClosingParenthesis(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        builder.append(')');
        String text = builder.toString();
        throw new qy(text);
    }

    public static void throwCommonRuntime(Throwable cause) {
        throw new CommonRuntimeException(cause);
    }

    public static void throwIllegalStateText(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString().toString());
    }

    public static void throwUnsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwIllegalStateJoined(String message, Object first, Object second, Object third, Object fourth) {
        String text = new StringBuilder(message).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalStateException(text);
    }

    public static void throwRuntime(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void throwIllegalState(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    /**
     * Takes the same unchecked route as throwIOException, so a caller without a throws clause for
     * GeneralSecurityException can still raise it.
     */
    public static void throwGeneralSecurity(String message) {
        throw sneakyThrow(new GeneralSecurityException(message));
    }

    public static void throwIllegalStateValue(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(text);
    }

    public static void throwCustomError(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new qy(text);
    }

    public static void throwCustomErrorInline(Object value, String message) {
        throw new qy(new StringBuilder(message).append(value).toString());
    }

    public static void throwAssertion(Object value, String message) {
        throw new AssertionError(new StringBuilder(message).append(value).toString());
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // 647 selects the inset types that are applied as padding
        Insets padding = insets.getInsets(647);
        // Replaces all four paddings with the inset sizes, dropping the layout's own padding;
        // because CONSUMED is returned, child views see no insets.
        view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    @Override // unnamed.ParametersSerializer
    public final ParametersSerialization serializeParameters(KeyParametersBase parameters) throws GeneralSecurityException {
        // Any type other than 7 takes the default branch, which casts to KmsAeadParameters and
        // throws ClassCastException for HMAC parameters.
        switch (this.type) {
            case 7:
                HmacParameters hmacParameters = (HmacParameters) parameters;
                KeyConstant hmacPrefix = HmacProtoConversions.toOutputPrefix(hmacParameters.variant);
                CopyOnWriteBuilder hmacBuilder = HmacKeyFormatMessage.newBuilder();
                HmacParamsMessage params = HmacProtoConversions.toParamsMessage(hmacParameters);
                // copyOnWrite() is called before each field write on the builder's message.
                hmacBuilder.copyOnWrite();
                ((HmacKeyFormatMessage) hmacBuilder.message).setParams(params);
                // The key size sits in the format message beside the params, so parseParameters
                // can rebuild HmacParameters with both.
                int keySize = hmacParameters.keySize;
                hmacBuilder.copyOnWrite();
                ((HmacKeyFormatMessage) hmacBuilder.message).setKeySize(keySize);
                // The output prefix comes from the variant and travels beside the message bytes
                // rather than inside them.
                return ParametersSerialization.create("type.googleapis.com/google.crypto.tink.HmacKey", hmacPrefix, ((HmacKeyFormatMessage) hmacBuilder.build()).toByteString());
            default:
                KmsAeadParameters kmsParameters = (KmsAeadParameters) parameters;
                KeyConstant kmsPrefix = KmsAeadOutputPrefix.toProtoOutputPrefix(kmsParameters.variant);
                CopyOnWriteBuilder kmsBuilder = KmsAeadKeyFormat.newBuilder();
                String keyUri = kmsParameters.keyUri;
                kmsBuilder.copyOnWrite();
                ((KmsAeadKeyFormat) kmsBuilder.message).setKeyUri(keyUri);
                return ParametersSerialization.create("type.googleapis.com/google.crypto.tink.KmsAeadKey", kmsPrefix, ((KmsAeadKeyFormat) kmsBuilder.build()).toByteString());
        }
    }

    @Override // unnamed.KeyPrimitiveMaker
    public final Object makePrimitive(CryptoKey key) throws GeneralSecurityException {
        // type 5 needs EntryFactory.isFipsCompatible(2) to hold, else it throws; 6 wraps the key in HmacPrimitive; 23 and default
        // build PrefixedAead from an algorithm and key bytes.
        switch (this.type) {
            case 5:
                HmacKey fipsKey = (HmacKey) key;
                // The primitive is built before the FIPS check, so its constructor runs even when
                // the method then throws.
                FipsHmacPrimitive primitive = new FipsHmacPrimitive(fipsKey);
                if (!EntryFactory.isFipsCompatible(2)) {
                    throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
                }
                return primitive;
            case 6:
                HmacKey hmacKey = (HmacKey) key;
                return new HmacPrimitive(hmacKey);
            case 23:
                KmsAeadKey prfKey = (KmsAeadKey) key;
                // The key URI is validated before KmsClients looks up an Aead for it, and the
                // key's output prefix bytes are then joined to that Aead in a PrefixedAead.
                KmsKeyUris.validate(prfKey.parameters.keyUri);
                Aead prfAlgorithm = KmsClients.getAead(prfKey.parameters.keyUri);
                byte[] prfBytes = prfKey.outputPrefix.toByteArray();
                return new PrefixedAead(prfAlgorithm, prfBytes);
            default:
                KmsEnvelopeAeadKey kmsKey = (KmsEnvelopeAeadKey) key;
                KmsEnvelopeAeadParameters kmsParameters = kmsKey.parameters;
                String algorithm = kmsParameters.kekUri;
                // dekTemplate is parsed into a KeyTemplateMessage and given, with the Aead for
                // kekUri, to KmsEnvelopeAead.
                ProtoKeyTemplate encoded = kmsParameters.dekTemplate;
                // Checked before KmsClients.getAead turns the algorithm string into an Aead.
                KmsKeyUris.validate(algorithm);
                Aead kmsAlgorithm = KmsClients.getAead(algorithm);
                byte[] defaultBytes = KmsEnvelopeAead.EMPTY_OUTPUT_PREFIX;
                KeyTemplateMessage parsed;
                try {
                    // keeps the checked catch below valid
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    // InvalidProtocolBufferException raised while parsing the encoded parameters is
                    // rethrown as GeneralSecurityException.
                    parsed = KeyTemplateMessage.parseFrom(KeyTemplateProtos.toProtoBytes(encoded), RegistryHolder.getInstance());
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException(e);
                }
                KmsEnvelopeAead wrapped = new KmsEnvelopeAead(parsed, kmsAlgorithm);
                byte[] kmsBytes = kmsKey.outputPrefix.toByteArray();
                // As in case 23, the key's output prefix bytes wrap the envelope Aead in a
                // PrefixedAead.
                return new PrefixedAead(wrapped, kmsBytes);
        }
    }

    @Override // unnamed.ParametersParser
    public final KeyParametersBase parseParameters(ParametersSerialization serialization) throws GeneralSecurityException {
        KeyParametersBase kmsParameters;
        int i = this.type;
        KeyParametersBase parameters = null;
        switch (i) {
            case 8:
                String hmacTypeUrl = (String) serialization.typeUrl;
                if (!hmacTypeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    // A wrong type URL goes to ErrorReporter.reportError; if that returns, parameters stays null and
                    // null is returned.
                    ErrorReporter.reportError(StringHelper.concat("Wrong type URL in call to HmacProtoSerialization.parseParameters: ", hmacTypeUrl));
                } else {
                    HmacKeyFormatMessage format;
                    try {
                        format = HmacKeyFormatMessage.parseFrom((KeyByteString) serialization.value, RegistryHolder.getInstance());
                    } catch (InvalidProtocolBufferException e) {
                        throw new GeneralSecurityException("Parsing HmacParameters failed: ", e);
                    }
                    // Only version 0 is accepted, and any other version is rejected before the
                    // fields are read.
                    if (format.getVersion() != 0) {
                        throw new GeneralSecurityException(NumberMessage.format(format.getVersion(), "Parsing HmacParameters failed: unknown Version "));
                    }
                    HmacParametersBuilder builder = HmacParameters.builder();
                    // The key size comes from the format's own field, while the tag size and hash
                    // come from its nested params.
                    builder.keySize = format.getKeySize();
                    builder.tagSize = format.getParams().getTagSize();
                    HashType hashType = format.getParams().getHash();
                    ProtoEnumMap hashTypes = HmacProtoConversions.HASH_TYPES;
                    Object converted = hashTypes.protoToValue.get(hashType);
                    // A hash type missing from the HmacProtoConversions.HASH_TYPES map is rejected rather than passed on as
                    // null.
                    if (converted == null) {
                        throw new GeneralSecurityException("Unable to convert proto enum: " + String.valueOf(hashType));
                    }
                    builder.hashType = (HmacHashType) converted;
                    // The variant is derived from the serialization's output prefix, not from the
                    // message bytes.
                    builder.variant = HmacProtoConversions.toVariant((KeyConstant) serialization.outputPrefix);
                    parameters = builder.build();
                }
                break;
            default:
                String kmsTypeUrl = (String) serialization.typeUrl;
                if (!kmsTypeUrl.equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
                    ErrorReporter.reportError(StringHelper.concat("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseParameters: ", kmsTypeUrl));
                } else {
                    KmsAeadKeyFormat kmsFormat;
                    try {
                        kmsFormat = KmsAeadKeyFormat.parseFrom((KeyByteString) serialization.value, RegistryHolder.getInstance());
                    } catch (InvalidProtocolBufferException e2) {
                        throw new GeneralSecurityException("Parsing KmsAeadKeyFormat failed: ", e2);
                    }
                    // The key URI is used as parsed, and only the output prefix decides the
                    // variant.
                    String keyUri = kmsFormat.getKeyUri();
                    KeyConstant acceptedPrefix = KeyConstant.TINK;
                    KeyConstant outputPrefix = (KeyConstant) serialization.outputPrefix;
                    // Only two output prefixes are accepted, KeyConstant.TINK giving KeyConstant.KMS_TINK and KeyConstant.RAW giving
                    // KeyConstant.KMS_NO_PREFIX; any other throws.
                    if (outputPrefix == acceptedPrefix) {
                        kmsParameters = new KmsAeadParameters(keyUri, KeyConstant.KMS_TINK);
                    } else {
                        if (outputPrefix != KeyConstant.RAW) {
                            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + String.valueOf(outputPrefix));
                        }
                        kmsParameters = new KmsAeadParameters(keyUri, KeyConstant.KMS_NO_PREFIX);
                    }
                    parameters = kmsParameters;
                }
                break;
        }
        return parameters;
    }

    @Override
    public final CryptoKey parseKey(KeySerialization serialization) throws GeneralSecurityException {
        // The type URL is checked against HmacKey for every instance, because parseKey does not
        // consult the type.
        if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            ErrorReporter.reportError("Wrong type URL in call to HmacProtoSerialization.parseKey");
            // Reached only if ErrorReporter.reportError returns instead of throwing.
            return null;
        }
        try {
            HmacKeyMessage keyProto = HmacKeyMessage.parseFrom((KeyByteString) serialization.value, RegistryHolder.getInstance());
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            HmacParametersBuilder builder = HmacParameters.builder();
            // The key size is the length of the stored key bytes, e.g. 32 bytes gives keySize 32,
            // so it always matches the key material.
            builder.keySize = keyProto.getKeyValue().size();
            builder.tagSize = keyProto.getParams().getTagSize();
            HashType hashType = keyProto.getParams().getHash();
            ProtoEnumMap hashTypes = HmacProtoConversions.HASH_TYPES;
            Object converted = hashTypes.protoToValue.get(hashType);
            if (converted == null) {
                throw new GeneralSecurityException("Unable to convert proto enum: " + String.valueOf(hashType));
            }
            builder.hashType = (HmacHashType) converted;
            builder.variant = HmacProtoConversions.toVariant((KeyConstant) serialization.outputPrefix);
            HmacParameters parameters = builder.build();
            KeyBuilder keyBuilder = new KeyBuilder(18);
            // Clears keyMaterial and idRequirement before setting them, so nothing from an earlier use of the builder
            // remains.
            keyBuilder.keyMaterial = null;
            keyBuilder.idRequirement = null;
            keyBuilder.parameters = parameters;
            byte[] keyBytes = keyProto.getKeyValue().copyBytes();
            keyBuilder.keyMaterial = new SecretKeyBytes(ImmutableBytes.copyFrom(keyBytes), false);
            // The idRequirement comes from the serialization rather than the message, matching how
            // serializeKey passes it.
            keyBuilder.idRequirement = (Integer) serialization.idRequirement;
            return keyBuilder.build();
        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            throwGeneralSecurity("Parsing HmacKey failed");
            // Never reached, because throwGeneralSecurity always throws; it satisfies the
            // compiler's need for a return.
            return null;
        }
    }

    @Override
    public final KeySerialization serializeKey(CryptoKey key) throws GeneralSecurityException {
        HmacKey hmacKey = (HmacKey) key;
        CopyOnWriteBuilder keyBuilder = HmacKeyMessage.newBuilder();
        HmacParamsMessage params = HmacProtoConversions.toParamsMessage(hmacKey.parameters);
        keyBuilder.copyOnWrite();
        ((HmacKeyMessage) keyBuilder.message).setParams(params);
        // The raw key bytes go into the message's key value, and parseKey later derives the key
        // size from their length.
        byte[] keyBytes = ((ImmutableBytes) hmacKey.keyBytes.bytes).toByteArray();
        ArrayKeyByteString keyValue = KeyByteString.copyFrom(keyBytes, 0, keyBytes.length);
        keyBuilder.copyOnWrite();
        ((HmacKeyMessage) keyBuilder.message).setKeyValue(keyValue);
        // The output prefix comes from the key's parameters; hmacKey.idRequirement is passed as the last
        // argument.
        return KeySerialization.create("type.googleapis.com/google.crypto.tink.HmacKey", ((HmacKeyMessage) keyBuilder.build()).toByteString(), KeyConstant.SYMMETRIC, HmacProtoConversions.toOutputPrefix(hmacKey.parameters.variant), hmacKey.idRequirement);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original checked exception is
        // thrown as it is. Inside a throw statement, T is inferred as RuntimeException, so nothing
        // needs to be declared.
        throw (T) thrown;
    }
}
