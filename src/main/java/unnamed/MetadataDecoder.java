/*
 * Decodes Kotlin metadata given as encoded string arrays into protobuf class, package and function
 * messages, and derives JVM member signatures from the decoded messages. Each parse method turns
 * the data strings into bytes and first reads a length-delimited string table to build a
 * JvmNameResolver. It then parses the message from the remaining bytes with EXTENSION_REGISTRY, so
 * the JVM extensions are kept. The signature readers use that resolver and a TypeTable. They
 * prefer the name and descriptor stored in the JVM signature extensions; otherwise they rebuild
 * the descriptor from the declared types and return null when any needed type has no class name.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.ProtoBufUtilKt;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.ProtoTypeTableUtilKt;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.BitEncoding;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.ClassMapperLite;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmNameResolver;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;

public final class MetadataDecoder {
    /**
     * Built once and shared by every parse; an extension not registered here is not parsed into
     * its typed field, so later reads of it find nothing.
     */
    public static final ExtensionRegistryLite EXTENSION_REGISTRY;

    static {
        ExtensionRegistryLite entryMap = ExtensionRegistryLite.newInstance();
        entryMap.add(JvmProtoBuf.constructorSignature);
        entryMap.add(JvmProtoBuf.methodSignature);
        entryMap.add(JvmProtoBuf.lambdaClassOriginName);
        entryMap.add(JvmProtoBuf.propertySignature);
        entryMap.add(JvmProtoBuf.flags);
        entryMap.add(JvmProtoBuf.typeAnnotation);
        entryMap.add(JvmProtoBuf.isRaw);
        entryMap.add(JvmProtoBuf.typeParameterAnnotation);
        entryMap.add(JvmProtoBuf.classModuleName);
        entryMap.add(JvmProtoBuf.classLocalVariable);
        entryMap.add(JvmProtoBuf.anonymousObjectOriginName);
        entryMap.add(JvmProtoBuf.jvmClassFlags);
        entryMap.add(JvmProtoBuf.packageModuleName);
        entryMap.add(JvmProtoBuf.packageLocalVariable);
        EXTENSION_REGISTRY = entryMap;
    }

    public static JvmMemberSignature.Method readConstructorSignature(ProtoBuf.Constructor constructor,
                                                           NameResolver nameResolver,
                                                           TypeTable typeTable) {
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");

        // Default JVM constructor name, kept unless the signature extension supplies another.
        String constructorName = "<init>";
        String descriptor;

        JvmProtoBuf.JvmMethodSignature signature = (JvmProtoBuf.JvmMethodSignature) ProtoBufUtilKt.getExtensionOrNull(
                constructor, JvmProtoBuf.constructorSignature);

        // Name and descriptor are checked separately, so a signature may supply only one of them
        // and leave the other to the default or to the rebuild below.
        if (signature != null && signature.hasName()) {
            constructorName = nameResolver.getString(signature.getName());
        }

        if (signature != null && signature.hasDesc()) {
            descriptor = nameResolver.getString(signature.getDesc());
        } else {
            // Rebuild path: each parameter type is resolved through the type table and mapped to a
            // descriptor, and the first one without a class name makes the whole method return
            // null.
            List<ProtoBuf.ValueParameter> parameters = constructor.getValueParameterList();
            Intrinsics.checkNotNullExpressionValue(parameters, "getValueParameterList(...)");
            List<String> parameterDescriptors = new ArrayList<>(
                    CollectionUtil.sizeOrDefault(parameters, 10));

            for (ProtoBuf.ValueParameter parameter : parameters) {
                Intrinsics.checkNotNullExpressionValue(parameter, "it");
                ProtoBuf.Type type = ProtoTypeTableUtilKt.type(parameter, typeTable);
                String parameterDescriptor = readTypeDescriptor(type, nameResolver);

                if (parameterDescriptor == null) {
                    return null; // Parameter type could not be resolved.
                }

                parameterDescriptors.add(parameterDescriptor);
            }

            descriptor = ListCopier.joinToString(
                    parameterDescriptors, "", "(", ")V", null, 56);
        }

        return new JvmMemberSignature.Method(constructorName, descriptor);
    }
    /**
     * Returns the backing field signature of a property, or null in three cases: there is no
     * signature extension, synthetic is true and the extension holds no field, or the field type
     * must be rebuilt and has no class name.
     */
    public static JvmMemberSignature.Field readPropertySignature(ProtoBuf.Property property,
                                                       NameResolver nameResolver,
                                                       TypeTable typeTable,
                                                       boolean synthetic) {
        Intrinsics.checkNotNullParameter(property, "proto");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");

        JvmProtoBuf.JvmPropertySignature signature = (JvmProtoBuf.JvmPropertySignature) ProtoBufUtilKt.getExtensionOrNull(
                property, JvmProtoBuf.propertySignature);

        if (signature != null) {
            JvmProtoBuf.JvmFieldSignature fieldSignature = signature.hasField()
                    ? signature.getField() : null;

            if (fieldSignature != null || !synthetic) {
                // The field name falls back to the property's own name index when the field
                // signature gives none.
                int nameIndex = fieldSignature != null && fieldSignature.hasName()
                        ? fieldSignature.getName() : property.getName();

                String descriptor;

                if (fieldSignature != null && fieldSignature.hasDesc()) {
                    descriptor = nameResolver.getString(fieldSignature.getDesc());
                } else {
                    // Without a stored descriptor, the field type is the property's return type
                    // taken from the type table.
                    ProtoBuf.Type type = ProtoTypeTableUtilKt.returnType(property, typeTable);
                    descriptor = readTypeDescriptor(type, nameResolver);

                    if (descriptor == null) {
                        return null; // Property type could not be resolved.
                    }
                }

                return new JvmMemberSignature.Field(nameResolver.getString(nameIndex), descriptor);
            }
        }

        return null;
    }
    /**
     * Builds a function's JVM method signature, taking the name and descriptor from its signature
     * extension when present and rebuilding them from the types otherwise.
     */
    public static JvmMemberSignature.Method readFunctionSignature(ProtoBuf.Function function,
                                                        NameResolver nameResolver,
                                                        TypeTable typeTable) {
        Intrinsics.checkNotNullParameter(function, "proto");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");

        JvmProtoBuf.JvmMethodSignature signature = (JvmProtoBuf.JvmMethodSignature) ProtoBufUtilKt.getExtensionOrNull(
                function, JvmProtoBuf.methodSignature);

        int nameIndex = signature != null && signature.hasName()
                ? signature.getName() : function.getName();
        String descriptor;

        if (signature != null && signature.hasDesc()) {
            descriptor = nameResolver.getString(signature.getDesc());
        } else {
            // The receiver type, when there is one, comes first, ahead of the value parameter
            // types that plus appends below.
            List<ProtoBuf.Type> parameterTypes = ArrayHelper.listOfNotNull(
                    ProtoTypeTableUtilKt.receiverType(function, typeTable));

            List<ProtoBuf.ValueParameter> valueParameters = function.getValueParameterList();
            Intrinsics.checkNotNullExpressionValue(valueParameters, "getValueParameterList(...)");
            List<ProtoBuf.Type> valueParameterTypes = new ArrayList<>(
                    CollectionUtil.sizeOrDefault(valueParameters, 10));

            for (ProtoBuf.ValueParameter parameter : valueParameters) {
                Intrinsics.checkNotNullExpressionValue(parameter, "it");
                valueParameterTypes.add(ProtoTypeTableUtilKt.type(parameter, typeTable));
            }

            parameterTypes = ListCopier.plus(parameterTypes, valueParameterTypes);

            List<String> parameterDescriptors = new ArrayList<>(
                    CollectionUtil.sizeOrDefault(parameterTypes, 10));
            // Any parameter type, the receiver included, that has no class name makes the method
            // return null.
            for (ProtoBuf.Type parameterType : parameterTypes) {
                String parameterTypeDescriptor = readTypeDescriptor(parameterType, nameResolver);
                if (parameterTypeDescriptor == null) {
                    return null; // Parameter type could not be resolved.
                }
                parameterDescriptors.add(parameterTypeDescriptor);
            }
            ProtoBuf.Type returnType = ProtoTypeTableUtilKt.returnType(function, typeTable);
            String returnTypeDescriptor = readTypeDescriptor(returnType, nameResolver);

            if (returnTypeDescriptor == null) {
                return null; // Return type could not be resolved.
            }
            descriptor = ListCopier.joinToString(
                    parameterDescriptors,
                    "",
                    "(",
                    ")",
                    null,
                    56
            ).concat(returnTypeDescriptor);
        }
        return new JvmMemberSignature.Method(nameResolver.getString(nameIndex), descriptor);
    }
    /**
     * Reads the flags extension as an int and tests it against FLAG_FILTER.
     */
    public static final boolean hasFlags(ProtoBuf.Property $this$hasFlags) {
        BitMaskFilter filter = FlagsHolder.FLAG_FILTER;
        // For an unset flags extension, getExtension yields the field's default value, so a
        // property without flags is tested against that default.
        Object extension = $this$hasFlags.getExtension(JvmProtoBuf.flags);
        Intrinsics.checkNotNullExpressionValue(extension, "getExtension(...)");
        return filter.matches(((Number) extension).intValue());
    }

    /**
     * Only types with a class name can be mapped: the qualified name comes from the resolver and
     * goes to ClassMapperLite.mapClass. Any other type gives null, and the signature readers pass
     * that null on.
     */
    public static String readTypeDescriptor(ProtoBuf.Type $this$readTypeDescriptor, NameResolver nameResolver) {
        if ($this$readTypeDescriptor.hasClassName()) {
            return ClassMapperLite.mapClass(nameResolver.getQualifiedClassName($this$readTypeDescriptor.getClassName()));
        }
        return null;
    }

    /**
     * The string table has to be read before the message, because both come from one stream and
     * the message starts where the table ends.
     */
    public static final NameValuePair parseClassFile(String[] data, String[] strings) throws InvalidProtocolBufferException {
        Intrinsics.checkNotNullParameter(strings, "strings");
        // BitEncoding.decodeBytes turns the data strings back into the bytes of the table followed
        // by the message.
        byte[] decoded = BitEncoding.decodeBytes(data);
        ByteArrayInputStream inputStream = new ByteArrayInputStream(decoded);
        JvmNameResolver nameResolver = createNameResolver(inputStream, strings);
        Parser parser = ProtoBuf.Class.PARSER;
        Intrinsics.checkNotNullExpressionValue(parser, "PARSER");
        CodedInputStream input = CodedInputStream.newInstance(inputStream);
        // parsePartialFrom skips the required-field check, which checkMessageInitialized performs
        // after the end-of-input check.
        MessageLite parsed = (MessageLite) parser.parsePartialFrom(input, EXTENSION_REGISTRY);

        try {
            // Tag 0 means parsing stopped at the end of the input. Any other last tag raises an
            // exception, which is given the partly parsed message before it is rethrown.
            input.checkLastTagWas(0);
        } catch (InvalidProtocolBufferException e) {
            e.setUnfinishedMessage(parsed);
            throw e;
        }

        MessageParser.checkMessageInitialized(parsed);
        ProtoBuf.Class message = (ProtoBuf.Class) parsed;
        return new NameValuePair(nameResolver, message);
    }

    /**
     * Same steps as parseClassFile for a function message. The whole body is wrapped so that an
     * InvalidProtocolBufferException leaves through sneakyThrow without a throws clause.
     */
    public static final NameValuePair parseFunctionFile(String[] data, String[] strings) {
        try {
            Intrinsics.checkNotNullParameter(strings, "strings");
            byte[] decoded = BitEncoding.decodeBytes(data);
            ByteArrayInputStream inputStream = new ByteArrayInputStream(decoded);
            JvmNameResolver nameResolver = createNameResolver(inputStream, strings);
            Parser parser = ProtoBuf.Function.PARSER;
            Intrinsics.checkNotNullExpressionValue(parser, "PARSER");
            CodedInputStream input = CodedInputStream.newInstance(inputStream);
            MessageLite parsed = (MessageLite) parser.parsePartialFrom(input, EXTENSION_REGISTRY);

            try {
                input.checkLastTagWas(0);
            } catch (InvalidProtocolBufferException e) {
                e.setUnfinishedMessage(parsed);
                throw e;
            }

            MessageParser.checkMessageInitialized(parsed);
            ProtoBuf.Function message = (ProtoBuf.Function) parsed;
            return new NameValuePair(nameResolver, message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads only the delimited string table from data, leaving the stream positioned at the
     * message that follows it.
     */
    public static JvmNameResolver createNameResolver(ByteArrayInputStream data, String[] strings) throws InvalidProtocolBufferException {
        ExtensionRegistryLite extensionRegistry = MetadataDecoder.EXTENSION_REGISTRY;

        // The table is length-delimited, so the message after it stays in the stream.
        Parser parser = JvmProtoBuf.StringTableTypes.PARSER;
        JvmProtoBuf.StringTableTypes parsed = (JvmProtoBuf.StringTableTypes) parser.parseDelimitedFrom(data, extensionRegistry);
        // parseDelimitedFrom returns null when the stream is already at its end, so empty data
        // fails here with a NullPointerException.
        return new JvmNameResolver(Objects.requireNonNull(parsed), strings);
    }

    /**
     * Same steps as parseClassFile, producing a package message.
     */
    public static final NameValuePair parsePackageFile(String[] data, String[] strings) throws InvalidProtocolBufferException {
        Intrinsics.checkNotNullParameter(strings, "strings");
        byte[] decoded = BitEncoding.decodeBytes(data);
        ByteArrayInputStream inputStream = new ByteArrayInputStream(decoded);
        JvmNameResolver nameResolver = createNameResolver(inputStream, strings);
        Parser parser = ProtoBuf.Package.PARSER;
        Intrinsics.checkNotNullExpressionValue(parser, "PARSER");
        CodedInputStream input = CodedInputStream.newInstance(inputStream);
        MessageLite parsed = (MessageLite) parser.parsePartialFrom(input, EXTENSION_REGISTRY);

        try {
            input.checkLastTagWas(0);
        } catch (InvalidProtocolBufferException e) {
            e.setUnfinishedMessage(parsed);
            throw e;
        }

        MessageParser.checkMessageInitialized(parsed);
        ProtoBuf.Package message = (ProtoBuf.Package) parsed;
        return new NameValuePair(nameResolver, message);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
