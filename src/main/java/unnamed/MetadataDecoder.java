package unnamed;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Decodes serialized metadata and derives JVM member names and descriptors from it.
 */
public final class MetadataDecoder {
    public static final EntryMap EXTENSION_REGISTRY;

    static {
        // Every extension that the parsers below may read must be registered here. An unregistered
        // extension stays an unknown field, and getExtension will not find it.
        EntryMap entryMap = new EntryMap();
        entryMap.addEntry(ExtensionTypes.CONSTRUCTOR_SIGNATURE);
        entryMap.addEntry(ExtensionTypes.FUNCTION_SIGNATURE);
        entryMap.addEntry(ExtensionTypes.THIRD_EXTENSION);
        entryMap.addEntry(ExtensionTypes.PROPERTY_SIGNATURE);
        entryMap.addEntry(ExtensionTypes.PROPERTY_FLAGS);
        entryMap.addEntry(ExtensionTypes.SIXTH_EXTENSION);
        entryMap.addEntry(ExtensionTypes.SEVENTH_EXTENSION);
        entryMap.addEntry(ExtensionTypes.EIGHTH_EXTENSION);
        entryMap.addEntry(ExtensionTypes.NINTH_EXTENSION);
        entryMap.addEntry(ExtensionTypes.TENTH_EXTENSION);
        entryMap.addEntry(ExtensionTypes.ELEVENTH_EXTENSION);
        entryMap.addEntry(ExtensionTypes.TWELFTH_EXTENSION);
        EXTENSION_REGISTRY = entryMap;
    }

    public static MethodSignature readConstructorSignature(ConstructorProto constructor,
                                                           StringTable nameResolver,
                                                           TypeTable typeTable) {
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");

        // "<init>" is the JVM constructor name. It is used unless the signature carries its own
        // name.
        String constructorName = "<init>";
        String descriptor;

        JvmMethodSignature signature = (JvmMethodSignature) EmptyIterator.getExtension(
                constructor, ExtensionTypes.CONSTRUCTOR_SIGNATURE);

        // Bit 1 marks that a name index is present, and bit 2 marks that a descriptor index is
        // present. Each is read only when its bit is set.
        if (signature != null && (signature.bitField & 1) == 1) {
            constructorName = nameResolver.getString(signature.name);
        }

        if (signature != null && (signature.bitField & 2) == 2) {
            descriptor = nameResolver.getString(signature.desc);
        } else {
            // With no stored descriptor, one is built from the parameter types. This needs every
            // parameter to resolve to a class type.
            List<ValueParameterProto> parameters = constructor.valueParameters;
            Intrinsics.checkNotNullExpressionValue(parameters, "getValueParameterList(...)");
            List<String> parameterDescriptors = new ArrayList<>(
                    CollectionUtil.sizeOrDefault(parameters, 10));

            for (ValueParameterProto parameter : parameters) {
                Intrinsics.checkNotNullExpressionValue(parameter, "it");
                TypeProto type = AppUtils.getValueParameterType(parameter, typeTable);
                String parameterDescriptor = readTypeDescriptor(type, nameResolver);

                // A single unresolved parameter makes the whole signature null, never a partial
                // descriptor.
                if (parameterDescriptor == null) {
                    return null; // Parameter type could not be resolved.
                }

                parameterDescriptors.add(parameterDescriptor);
            }

            // The parameters are joined with no separator and closed with a void return. For
            // example, String and List parameters give "(Ljava/lang/String;Ljava/util/List;)V".
            descriptor = ListCopier.joinToString(
                    parameterDescriptors, "", "(", ")V", null, 56);
        }

        return new MethodSignature(constructorName, descriptor);
    }
    /**
     * Returns null when there is no signature extension, or when a synthetic property has no field
     * signature.
     */
    public static FieldSignature readPropertySignature(PropertyProto property,
                                                       StringTable nameResolver,
                                                       TypeTable typeTable,
                                                       boolean synthetic) {
        Intrinsics.checkNotNullParameter(property, "proto");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");

        JvmPropertySignature signature = (JvmPropertySignature) EmptyIterator.getExtension(
                property, ExtensionTypes.PROPERTY_SIGNATURE);

        if (signature != null) {
            JvmFieldSignature fieldSignature = (signature.bitField & 1) == 1
                    ? signature.field : null;

            // A synthetic property needs an explicit field signature. A non-synthetic one can fall
            // back to the property's own name and type.
            if (fieldSignature != null || !synthetic) {
                int nameIndex = fieldSignature != null && (fieldSignature.bitField & 1) == 1
                        ? fieldSignature.name : property.name;

                String descriptor;

                if (fieldSignature != null && (fieldSignature.bitField & 2) == 2) {
                    descriptor = nameResolver.getString(fieldSignature.desc);
                } else {
                    TypeProto type = AppUtils.getPropertyReturnType(property, typeTable);
                    descriptor = readTypeDescriptor(type, nameResolver);

                    if (descriptor == null) {
                        return null; // Property type could not be resolved.
                    }
                }

                return new FieldSignature(nameResolver.getString(nameIndex), descriptor);
            }
        }

        return null;
    }
    /**
     * Uses the stored name and descriptor when their bits are set. Otherwise it derives the
     * descriptor from the receiver, parameter and return types.
     */
    public static MethodSignature readFunctionSignature(FunctionProto function,
                                                        StringTable nameResolver,
                                                        TypeTable typeTable) {
        Intrinsics.checkNotNullParameter(function, "proto");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");

        JvmMethodSignature signature = (JvmMethodSignature) EmptyIterator.getExtension(
                function, ExtensionTypes.FUNCTION_SIGNATURE);

        int nameIndex = signature != null && (signature.bitField & 1) == 1
                ? signature.name : function.name;
        String descriptor;

        if (signature != null && (signature.bitField & 2) == 2) {
            descriptor = nameResolver.getString(signature.desc);
        } else {
            // The extension receiver type is placed ahead of the value parameters, since the JVM
            // passes the receiver as the first argument.
            List<TypeProto> parameterTypes = ArrayHelper.singletonList(
                    AppUtils.getExtensionReceiverType(function, typeTable));

            List<ValueParameterProto> valueParameters = function.valueParameters;
            Intrinsics.checkNotNullExpressionValue(valueParameters, "getValueParameterList(...)");
            List<TypeProto> valueParameterTypes = new ArrayList<>(
                    CollectionUtil.sizeOrDefault(valueParameters, 10));

            for (ValueParameterProto parameter : valueParameters) {
                Intrinsics.checkNotNullExpressionValue(parameter, "it");
                valueParameterTypes.add(AppUtils.getValueParameterType(parameter, typeTable));
            }

            parameterTypes = ListCopier.concatLists(parameterTypes, valueParameterTypes);

            List<String> parameterDescriptors = new ArrayList<>(
                    CollectionUtil.sizeOrDefault(parameterTypes, 10));
            for (TypeProto parameterType : parameterTypes) {
                String parameterTypeDescriptor = readTypeDescriptor(parameterType, nameResolver);
                if (parameterTypeDescriptor == null) {
                    return null; // Parameter type could not be resolved.
                }
                parameterDescriptors.add(parameterTypeDescriptor);
            }
            TypeProto returnType = AppUtils.getReturnType(function, typeTable);
            String returnTypeDescriptor = readTypeDescriptor(returnType, nameResolver);

            if (returnTypeDescriptor == null) {
                return null; // Return type could not be resolved.
            }
            // For example, a String parameter and an Object return give
            // "(Ljava/lang/String;)Ljava/lang/Object;".
            descriptor = ListCopier.joinToString(
                    parameterDescriptors,
                    "",
                    "(",
                    ")",
                    null,
                    56
            ).concat(returnTypeDescriptor);
        }
        return new MethodSignature(nameResolver.getString(nameIndex), descriptor);
    }
    /**
     * Reads the PROPERTY_FLAGS extension as an int and tests it against FLAG_FILTER.
     */
    public static final boolean hasFlags(PropertyProto $this$hasFlags) {
        BitMaskFilter filter = FlagsHolder.FLAG_FILTER;
        Object extension = $this$hasFlags.getExtension(ExtensionTypes.PROPERTY_FLAGS);
        Intrinsics.checkNotNullExpressionValue(extension, "getExtension(...)");
        return filter.matches(((Number) extension).intValue());
    }

    /**
     * Only types with a class name resolve. Any other type gives null, which makes the callers
     * above return null.
     */
    public static String readTypeDescriptor(TypeProto $this$readTypeDescriptor, StringTable nameResolver) {
        if ($this$readTypeDescriptor.hasClassName()) {
            return JvmNames.toJvmDescriptor(nameResolver.getQualifiedClassName($this$readTypeDescriptor.className));
        }
        return null;
    }

    /**
     * The name table and the message are read one after the other from the same stream. Swapping
     * the two reads changes what each parser sees.
     */
    public static final NameValuePair parseClassFile(String[] data, String[] strings) throws InvalidProtocolBufferException {
        Intrinsics.checkNotNullParameter(strings, "strings");
        byte[] decoded = StringDecoder.decodeStrings(data);
        ByteArrayInputStream inputStream = new ByteArrayInputStream(decoded);
        NameResolver nameResolver = createNameResolver(inputStream, strings);
        Parser parser = ItemMessage.PARSER;
        Intrinsics.checkNotNullExpressionValue(parser, "PARSER");
        CodedInput input = new CodedInput(inputStream);
        MessageLite parsed = (MessageLite) parser.parsePartialFrom(input, EXTENSION_REGISTRY);

        try {
            // Confirms the parse stopped at end of input rather than at a stray end-group tag. On
            // failure, the partial message is attached to the exception.
            input.checkLastTagWas(0);
        } catch (InvalidProtocolBufferException e) {
            e.unfinished = parsed;
            throw e;
        }

        // Required fields are checked only after the partial parse and the end-of-input check have
        // passed.
        Parser.checkMessageInitialized(parsed);
        ItemMessage message = (ItemMessage) parsed;
        return new NameValuePair(nameResolver, message);
    }

    /**
     * Declares no checked exception, but any failure is rethrown unchanged. Callers can still
     * receive InvalidProtocolBufferException.
     */
    public static final NameValuePair parseFunctionFile(String[] data, String[] strings) {
        try {
            Intrinsics.checkNotNullParameter(strings, "strings");
            byte[] decoded = StringDecoder.decodeStrings(data);
            ByteArrayInputStream inputStream = new ByteArrayInputStream(decoded);
            NameResolver nameResolver = createNameResolver(inputStream, strings);
            Parser parser = FunctionProto.PARSER;
            Intrinsics.checkNotNullExpressionValue(parser, "PARSER");
            CodedInput input = new CodedInput(inputStream);
            MessageLite parsed = (MessageLite) parser.parsePartialFrom(input, EXTENSION_REGISTRY);

            try {
                input.checkLastTagWas(0);
            } catch (InvalidProtocolBufferException e) {
                e.unfinished = parsed;
                throw e;
            }

            Parser.checkMessageInitialized(parsed);
            FunctionProto message = (FunctionProto) parsed;
            return new NameValuePair(nameResolver, message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static NameResolver createNameResolver(ByteArrayInputStream data, String[] strings) {
        Object defaultInstance = NameResolver.DEFAULT_INSTANCE;
        EntryMap extensionRegistry = MetadataDecoder.EXTENSION_REGISTRY;

        Parser parser = ClassProto.PARSER;
        ClassProto parsed = (ClassProto) parser.parseFrom(data, extensionRegistry);
        // Throws NullPointerException if the parser returns null instead of a table.
        return new NameResolver(Objects.requireNonNull(parsed), strings);
    }

    public static final NameValuePair parsePackageFile(String[] data, String[] strings) throws InvalidProtocolBufferException {
        Intrinsics.checkNotNullParameter(strings, "strings");
        byte[] decoded = StringDecoder.decodeStrings(data);
        ByteArrayInputStream inputStream = new ByteArrayInputStream(decoded);
        NameResolver nameResolver = createNameResolver(inputStream, strings);
        Parser parser = ExtraInfo.PARSER;
        Intrinsics.checkNotNullExpressionValue(parser, "PARSER");
        CodedInput input = new CodedInput(inputStream);
        MessageLite parsed = (MessageLite) parser.parsePartialFrom(input, EXTENSION_REGISTRY);

        try {
            input.checkLastTagWas(0);
        } catch (InvalidProtocolBufferException e) {
            e.unfinished = parsed;
            throw e;
        }

        Parser.checkMessageInitialized(parsed);
        ExtraInfo message = (ExtraInfo) parsed;
        return new NameValuePair(nameResolver, message);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
