/*
 * Converts legacy KMS AEAD and KMS envelope AEAD keys and parameters between typed objects and
 * serialized records, and also pads a view from window insets, with the constructor's int choosing
 * which branch each interface method takes. parseKey reads a record's type URL, proto bytes,
 * output prefix and id requirement into a typed key, while serializeKey and createKey rebuild
 * records from typed keys and parameters. getPrimitive and validateKey ignore the mode and always
 * take the same path. The static throw helpers build a message from their arguments and raise an
 * exception, so none of them ever returns normally.
 */
package unnamed;

import android.view.View;

import com.selritor.loginputandroid.MainActivity;

import java.security.GeneralSecurityException;
import java.util.NoSuchElementException;

public final class LegacyKmsAeadSerialization implements KeyParserFactory, KeyFormatter, KeyCreator, PrimitiveGetter, KeyValidator, Installer {
   // Selects which of the merged serializers or inset listeners this instance acts as.
   public final int mode;

   public LegacyKmsAeadSerialization(int i) {
      this.mode = i;
   }

   public static void throwNoSuchElement() {
      throw new NoSuchElementException();
   }

   /**
    * The message is the prefix followed by the value, so (3, "index ") gives "index 3".
    */
   public static void throwIllegalStateWithInt(int value, String prefix) {
      String message = new StringBuilder(prefix).append(value).toString();
      throw new IllegalStateException(message);
   }

   public static void throwIllegalState(Object message) {
      throw new IllegalStateException(message.toString());
   }

   /**
    * Concatenating onto the empty string makes a null argument appear as the text "null" rather
    * than failing, e.g. (null, 7) gives "null7".
    */
   public static void throwIllegalArgumentOfPair(Object first, Object second) {
      String message = "" + first + second;
      throw new IllegalArgumentException(message);
   }

   public static void throwIllegalStateWithCause(Object first, Object second, Object third, Throwable cause) {
      String message = "" + first + second + third;
      throw new IllegalStateException(message, cause);
   }

   public static void throwIllegalStateOfPair(Object first, Object second, String prefix) {
      throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
   }

   public static void throwIllegalArgument(Object value, String prefix) {
      String message = new StringBuilder(prefix).append(value).toString();
      throw new IllegalArgumentException(message);
   }

   public static void throwIllegalArgumentOfTriple(String prefix, Object first, Object second, Object third) {
      throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
   }

   public static void throwRuntime(String message, Throwable cause) {
      throw new RuntimeException(message, cause);
   }

   /**
    * Appends onto the caller's builder, so any text already in it leads the message and the
    * builder is left modified.
    */
   public static void throwIllegalStateAppending(StringBuilder builder, Object value) {
      builder.append(value);
      String message = builder.toString();
      throw new IllegalStateException(message);
   }

   public static void throwIllegalArgumentAppending(StringBuilder builder, Object first, Object second, Object third) {
      builder.append(first);
      builder.append(second);
      builder.append(third);
      String message = builder.toString();
      throw new IllegalArgumentException(message);
   }

   public static void throwPrefixedIllegalStatePair(Object first, Object second, String prefix) {
      String message = new StringBuilder(prefix).append(first).append(second).toString();
      throw new IllegalStateException(message);
   }

   public static void throwPrefixedIllegalState(Object value, String prefix) {
      String message = new StringBuilder(prefix).append(value).toString();
      throw new IllegalStateException(message);
   }

   public static void throwPrefixedIllegalArgumentTriple(String prefix, Object first, Object second, Object third) {
      String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
      throw new IllegalArgumentException(message);
   }

   /**
    * A ", " separator goes between the builder's text and the value, so a builder holding "size 3"
    * and value 5 gives "size 3, 5".
    */
   public static void throwIllegalStateAppendingWithComma(StringBuilder builder, Object value) {
      builder.append(", ");
      builder.append(value);
      String message = builder.toString();
      throw new IllegalStateException(message);
   }

   public static void throwAppRuntimePair(Object first, Object second, String prefix) {
      throw new AppRuntimeException(new StringBuilder(prefix).append(first).append(second).toString());
   }

   public static void throwIllegalStateFor(Object value, String prefix) {
      String message = new StringBuilder(prefix).append(value).toString();
      throw new IllegalStateException(message);
   }

   public static void throwIllegalStateOfTriple(String prefix, Object first, Object second, Object third) {
      String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
      throw new IllegalStateException(message);
   }

   public static void throwPrefixedIllegalStateTriple(String prefix, Object first, Object second, Object third) {
      String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
      throw new IllegalStateException(message);
   }

   /**
    * Mode 1 parses a KmsAeadKey record and every other mode, including 0, parses a
    * KmsEnvelopeAeadKey record; a type URL that doesn't match is passed to ErrorReporter and, if
    * that returns, null is returned.
    */
   @Override
   public final CommonHelpers parseKey(CloudRecordBinding cloudRecordBinding) throws GeneralSecurityException {
      int i = this.mode;
      BaseKmsKey forKeyset = null;
      PrefixVariant parseVariant;
      RawByteString byteString;
      PrefixVariant outputPrefixType;
      switch (i) {
         default:
            if (((String) cloudRecordBinding.typeUrl).equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
               try {
                  byteString = (RawByteString) cloudRecordBinding.value;
                  KmsEnvelopeAeadKeyProto envelopeKeyProto = KmsEnvelopeAeadKeyProto.parseFrom(byteString, RegistryHolder.getInstance());
                  // Only version 0 is accepted; any other version is rejected before the output
                  // prefix is looked at.
                  if (envelopeKeyProto.getVersion() != 0) {
                     throw new GeneralSecurityException("KmsEnvelopeAeadKeys are only accepted with version 0, got ".concat(String.valueOf(envelopeKeyProto)));
                  }
                  KmsEnvelopeAeadFormatProto params = envelopeKeyProto.getParams();
                  outputPrefixType = (PrefixVariant) cloudRecordBinding.prefixType;
                  // Envelope keys keep the record's TINK or RAW prefix unchanged; every other
                  // prefix type throws.
                  if (outputPrefixType == PrefixVariant.TINK) {
                     parseVariant = PrefixVariant.TINK;
                  } else if (outputPrefixType == PrefixVariant.RAW) {
                     parseVariant = PrefixVariant.RAW;
                  } else {
                     throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(String.valueOf(outputPrefixType)));
                  }
                  // The record's id requirement is passed through as given, alongside parameters
                  // converted from the proto.
                  forKeyset = KmsEnvelopeAeadLegacyKey.create(ProtoConversions.toKey(params, parseVariant), (Integer) cloudRecordBinding.idRequirement);
               } catch (InvalidProtocolBufferException2 e3) {
                  throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", e3);
               }
            } else {
               ErrorReporter.reportError("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
            }
            return forKeyset;
         case 1:
            if (((String) cloudRecordBinding.typeUrl).equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
               try {
                  byteString = (RawByteString) cloudRecordBinding.value;
                  KmsAeadKeyProto keyProto = KmsAeadKeyProto.parseFrom(byteString, RegistryHolder.getInstance());
                  if (keyProto.getVersion() != 0) {
                     throw new GeneralSecurityException("KmsAeadKey are only accepted with version 0, got ".concat(String.valueOf(keyProto)));
                  }
                  String keyUri = keyProto.getParams().getKeyUri();
                  outputPrefixType = (PrefixVariant) cloudRecordBinding.prefixType;
                  // Here TINK maps to KMS_TINK and RAW to KMS_RAW, so the typed key carries a
                  // KMS-specific variant rather than the record's own prefix.
                  if (outputPrefixType == PrefixVariant.TINK) {
                     parseVariant = PrefixVariant.KMS_TINK;
                  } else if (outputPrefixType == PrefixVariant.RAW) {
                     parseVariant = PrefixVariant.KMS_RAW;
                  } else {
                     throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(String.valueOf(outputPrefixType)));
                  }
                  forKeyset = KmsAeadLegacyKey.create(new KmsAeadKeyParams(keyUri, parseVariant), (Integer) cloudRecordBinding.idRequirement);
               } catch (InvalidProtocolBufferException2 e) {
                  throw new GeneralSecurityException("Parsing KmsAeadKey failed: ", e);
               }
            } else {
               ErrorReporter.reportError("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
            }
            return forKeyset;
      }
   }

   /**
    * Mode 0 serializes a KmsAeadLegacyKey, mode 4 a KmsEnvelopeAeadLegacyKey, and any other mode
    * returns the record already held by a LegacyKmsAeadKeyHolder; if the key's class doesn't match
    * the mode, the cast throws ClassCastException.
    */
   @Override
   public final CloudRecordBinding serializeKey(CommonHelpers commonHelpers) throws GeneralSecurityException {
      PrefixVariant outputPrefixType;
      int i = this.mode;
      switch (i) {
         case 0:
            KmsAeadLegacyKey legacyKmsAeadKey = (KmsAeadLegacyKey) commonHelpers;
            ProtoWireFormatBuilder newBuilder = KmsAeadKeyProto.newBuilder();
            ProtoWireFormatBuilder newBuilder2 = KmsAeadFormatProto.newBuilder();
            String str2 = legacyKmsAeadKey.params.keyUri;
            newBuilder2.clear();
            ((KmsAeadFormatProto) newBuilder2.message).setKeyUri(str2);
            KmsAeadFormatProto kmsAeadKeyFormat = (KmsAeadFormatProto) newBuilder2.build();
            newBuilder.clear();
            ((KmsAeadKeyProto) newBuilder.message).setParams(kmsAeadKeyFormat);
            // Only the key URI goes into the proto; the output prefix comes from
            // VariantMapping.prefixFor on the key's variant and the record is marked REMOTE.
            return CloudRecordBinding.create("type.googleapis.com/google.crypto.tink.KmsAeadKey", ((KmsAeadKeyProto) newBuilder.build()).getKeyData(), PrefixVariant.REMOTE, VariantMapping.prefixFor(legacyKmsAeadKey.params.variant), legacyKmsAeadKey.idRequirement);
         default:
            return ((LegacyKmsAeadKeyHolder) commonHelpers).binding;
         case 4:
            KmsEnvelopeAeadLegacyKey legacyKmsEnvelopeAeadKey = (KmsEnvelopeAeadLegacyKey) commonHelpers;
            ProtoWireFormatBuilder newBuilder3 = KmsEnvelopeAeadKeyProto.newBuilder();
            KmsEnvelopeAeadFormatProto format = ProtoConversions.toFormat(legacyKmsEnvelopeAeadKey.params);
            newBuilder3.clear();
            ((KmsEnvelopeAeadKeyProto) newBuilder3.message).setParams(format);
            ProtoByteString keyData2 = ((KmsEnvelopeAeadKeyProto) newBuilder3.build()).getKeyData();
            PrefixVariant outputPrefixType3 = PrefixVariant.REMOTE;
            PrefixVariant outputPrefixType4 = legacyKmsEnvelopeAeadKey.params.variant;
            // Reverses the parseKey envelope mapping: TINK_VARIANT writes TINK, RAW_VARIANT writes
            // RAW, and any other variant throws before a record is built.
            if (PrefixVariant.TINK_VARIANT == outputPrefixType4) {
               outputPrefixType = PrefixVariant.TINK;
            } else if (PrefixVariant.RAW_VARIANT == outputPrefixType4) {
               outputPrefixType = PrefixVariant.RAW;
            } else {
               throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(outputPrefixType4)));
            }
            return CloudRecordBinding.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", keyData2, outputPrefixType3, outputPrefixType, legacyKmsEnvelopeAeadKey.idRequirement);
      }
   }

   /**
    * Handles only the envelope type URL whatever the mode: the record value is parsed as format
    * bytes and joined with the record's output prefix into a parameters object; other URLs go to
    * ErrorReporter and yield null if it returns.
    */
   @Override
   public final CompositionEventHandler getPrimitive(KeyData2 keyData2) throws GeneralSecurityException {
      String str = (String) keyData2.typeUrl;
      if (str.equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
         KmsEnvelopeAeadFormatProto kmsEnvelopeAeadKeyFormat = null;
         try {
            kmsEnvelopeAeadKeyFormat = KmsEnvelopeAeadFormatProto.parseFrom((RawByteString) keyData2.value, RegistryHolder.getInstance());
         } catch (InvalidProtocolBufferException2 e) {
            throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKeyFormat failed: ", e);
         }
         return ProtoConversions.toKey(kmsEnvelopeAeadKeyFormat, (PrefixVariant) keyData2.outputPrefixType);
      } else {
         ErrorReporter.reportError(StringHelper.concat("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseParameters: ", str));
         return null;
      }
   }

   /**
    * Mode 2 turns envelope parameters into a format record, mapping TINK_VARIANT to TINK and
    * RAW_VARIANT to RAW; any other mode returns the record stored in a
    * LegacyKmsEnvelopeAeadKeyHolder.
    */
   @Override
   public final KeyData2 createKey(CompositionEventHandler compositionEventHandler) throws GeneralSecurityException {
      PrefixVariant outputPrefixType;
      int i = this.mode;
      switch (i) {
         case 2:
            KmsEnvelopeAeadKeyHolder kmsEnvelopeAeadKeyHolder = (KmsEnvelopeAeadKeyHolder) compositionEventHandler;
            PrefixVariant outputPrefixType2 = kmsEnvelopeAeadKeyHolder.variant;
            if (PrefixVariant.TINK_VARIANT == outputPrefixType2) {
               outputPrefixType = PrefixVariant.TINK;
            } else if (PrefixVariant.RAW_VARIANT == outputPrefixType2) {
               outputPrefixType = PrefixVariant.RAW;
            } else {
               throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(outputPrefixType2)));
            }
            return KeyData2.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", outputPrefixType, ProtoConversions.toFormat(kmsEnvelopeAeadKeyHolder).getKeyData());
         default:
            return ((LegacyKmsEnvelopeAeadKeyHolder) compositionEventHandler).key;
      }
   }

   /**
    * Works the same in every mode; any failure in parsing, prefix checking or key validation
    * throws, and only when all three pass is a new Primitive2 returned.
    */
   @Override
   public final Object validateKey(CommonHelpers commonHelpers) throws GeneralSecurityException {
      LegacyKmsAeadKeyHolder keyHolder = (LegacyKmsAeadKeyHolder) commonHelpers;
      CloudRecordBinding binding = keyHolder.binding;
      // Parsing through the registered key manager rejects unknown or malformed keys.
      ParsedKeyMessage keyMessage = (ParsedKeyMessage) KeyManagerRegistry.GLOBAL.getKeyManager(ParsedKeyMessage.class, (String) binding.typeUrl).parseKeyBytes((RawByteString) binding.value);
      PrefixVariant outputPrefixType = (PrefixVariant) binding.prefixType;
      // The prefix is checked first, so an unsupported prefix fails before the id requirement is
      // combined with it.
      CoroutineSupport.validatePrefix(outputPrefixType);
      CoroutineSupport.createKey(outputPrefixType, (Integer) keyHolder.binding.idRequirement).validate();
      return new Primitive2();
   }

   /**
    * Mode 8 copies the inset top into top padding; every other mode copies the inset bottom into
    * bottom padding, keeping the other three sides.
    */
   @Override
   public InsetsWrapper applyWindowInsets(View view, InsetsWrapper insets) {
      switch (this.mode) {
         case 8:
            {
               int initFlag = MainActivity.INIT_FLAG;
               InsetValues values = insets.impl.getInsets(519);
               int top = values.top;
               view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
               // The insets object is returned exactly as received.
               return insets;
            }
         default:
            {
               int initFlag = MainActivity.INIT_FLAG;
               InsetValues values = insets.impl.getInsets(519);
               int bottom = values.bottom;
               // Padding is replaced, not added: with inset bottom 48 and padding (16, 16, 16, 0)
               // the view ends at (16, 16, 16, 48), and a repeated call leaves it there.
               view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
               return insets;
            }
      }
   }
}
