/*
 * Builds member and alias data for a key from cached serialized bytes, with loadType choosing the
 * source table and the kind of result. apply reads the bytes stored for the key in one of the
 * store's three maps, parses them, and hands each parsed proto to the scope's member loader. Types
 * 0 and 1 decode a delimited stream of callable or variable protos, report the built list to the
 * scope, and return it through ListUtils.compact. Any other type parses a single alias proto into
 * one LoadedClass. Missing bytes give an empty list for types 0 and 1 and null for the rest.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CacheLoader implements ItemListener {
    /**
     * Fixed per instance: 0 loads callables, 1 loads variables, and any other value loads an
     * alias.
     */
    public final int loadType;
    public final CacheTables store;

    public CacheLoader(CacheTables store, int i) {
        this.loadType = i;
        this.store = store;
    }

    @Override
    public final Object apply(Object object) {
        int type = this.loadType;
        // Starts as the shared empty list, so a key with no stored bytes still reaches the
        // completion call below with nothing in it.
        List emptySequence = EmptyLists.EMPTY;
        LoadedClass classData = null;
        CacheTables storage = this.store;
        switch (type) {
            case 0: {
                Key key = (Key) object;
                // getClass() only forces a NullPointerException on a null key before any lookup is
                // made.
                key.getClass();
                LinkedHashMap packageCache = storage.descriptorBytes;
                ProtoParser protoParser = CallableProto.PARSER;
                protoParser.getClass();
                LookupScope context = storage.scope;
                byte[] getClassBytes = (byte[]) packageCache.get(key);
                if (getClassBytes != null) {
                    // 创建ByteArrayInputStream
                    ByteArrayInputStream packageCacheRetriever = new ByteArrayInputStream(getClassBytes);

                    // The reader, wrapper and mapper are layered into a sequence of parsed protos,
                    // which toList collects into a list.
                    DelimitedReader classDataLookup = new DelimitedReader(protoParser, packageCacheRetriever, context, 0);

                    Wrapper dataAccessor = new Wrapper(classDataLookup, new Factory(14, classDataLookup), 1);

                    emptySequence = SequenceUtils.toList(new Mapper(dataAccessor));
                }

                // Sized to the parsed count as an upper bound, because rejected descriptors are
                // left out.
                ArrayList resolvedDescriptors = new ArrayList<>(emptySequence.size());
                for (CallableProto protoType : (List<CallableProto>) emptySequence) {
                    MemberLoader loader = (MemberLoader) context.parts.memberLoader;
                    protoType.getClass();
                    Descriptor descriptor = loader.loadCallable(protoType);
                    // A descriptor the scope does not accept is set to null and skipped. For
                    // example, three parsed protos with one rejected yield a list of two.
                    if (!context.accepts(descriptor)) {
                        descriptor = null;
                    }
                    if (descriptor != null) {
                        resolvedDescriptors.add(descriptor);
                    }
                }

                // The scope is given the final list for this key before it is returned, even when
                // the list is empty.
                context.completeCallables(key, resolvedDescriptors);
                return ListUtils.compact(resolvedDescriptors);
            }

            case 1: {
                Key classKey = (Key) object;
                classKey.getClass();
                LinkedHashMap cacheStore = storage.classDataBytes;
                ProtoParser protoParser = VariableProto.PARSER;
                protoParser.getClass();
                LookupScope context = storage.scope;
                // Get the value for this class, and if it didn't exist, assume empty list
                byte[] rawData = (byte[]) cacheStore.get(classKey);
                if (rawData != null) {
                    // 创建ByteArrayInputStream
                    ByteArrayInputStream byteStream = new ByteArrayInputStream(rawData);
                    DelimitedReader parser = new DelimitedReader(protoParser, byteStream, context, 0);

                    Wrapper wrapper = new Wrapper(parser, new Factory(14, parser), 1);

                    emptySequence = SequenceUtils.toList(new Mapper(wrapper));
                }

                ArrayList result = new ArrayList<>(emptySequence.size());
                for (VariableProto proto : (List<VariableProto>) emptySequence) {
                    MemberLoader loader = (MemberLoader) context.parts.memberLoader;
                    proto.getClass();
                    // Unlike the callable branch, every loaded variable is kept and no scope
                    // filter is applied.
                    result.add(loader.loadVariable(proto, false));
                }

                context.completeVariables(classKey, result);
                return ListUtils.compact(result);
            }

            default: {
                Key resourceKey = (Key) object;
                resourceKey.getClass();
                LoaderParts classResolverScope = storage.scope.parts;
                // Alias bytes hold one message rather than a delimited stream, so they are parsed
                // once with the settings' extension set.
                byte[] resourceStream = (byte[]) storage.resourceBytes.get(resourceKey);
                if (resourceStream != null) {
                    // Convert the byte array to an input stream
                    ByteArrayInputStream inputStream = new ByteArrayInputStream(resourceStream);
                    // Parse the proto from the input stream
                    ExtensionSet extensions = ((LoaderSettings) classResolverScope.settings).extensions;
                    AliasProto protoregisterType = (AliasProto) AliasProto.PARSER.parseFrom(inputStream, extensions);
                    // A missing entry or a null parse result leaves classData null, and apply
                    // returns that null.
                    if (protoregisterType != null) {
                        MemberLoader resolver = (MemberLoader) classResolverScope.memberLoader;
                        LoaderParts resolverContext = resolver.parts;
                        NameTable typeTableValues = (NameTable) resolverContext.nameTable;
                        TypeIndex resourceParent = (TypeIndex) resolverContext.typeIndex;

                        // Construct class-related info from the proto data
                        Iterable resourceHandler = protoregisterType.annotations;
                        resourceHandler.getClass();
                        // The capacity comes from sizeOrDefault, with 10 passed as its fallback.
                        ArrayList annotationList = new ArrayList<>(IterableUtils.sizeOrDefault(resourceHandler, 10));
                        for (AnnotationProto annotation : (Iterable<AnnotationProto>) resourceHandler) {
                            AnnotationLoader builder = resolver.annotationLoader;
                            annotation.getClass();
                            annotationList.add(builder.load(annotation, typeTableValues));
                        }

                        // An empty annotation list maps to the shared NoAnnotations instance
                        // instead of a new ListAnnotations.
                        Annotated supertypes = annotationList.isEmpty() ? NoAnnotations.INSTANCE : new ListAnnotations(0, annotationList);

                        ProtoVisibility visibility = (ProtoVisibility) ProtoFlags.VISIBILITY.get(protoregisterType.flags);
                        VisibilityLevel flag;
                        // A null visibility gives -1. That value and any unmapped one fall to the
                        // default branch, so the alias becomes PRIVATE.
                        switch (visibility == null ? -1 : gz1.$SwitchMap$unnamed$az1[visibility.ordinal()]) {
                            case 1:
                                flag = VisibilityLevels.INTERNAL;
                                flag.getClass();
                                break;
                            case 2:
                                flag = VisibilityLevels.PRIVATE;
                                flag.getClass();
                                break;
                            case 3:
                                flag = VisibilityLevels.PRIVATE_TO_THIS;
                                flag.getClass();
                                break;
                            case 4:
                                flag = VisibilityLevels.PROTECTED;
                                flag.getClass();
                                break;
                            case 5:
                                flag = VisibilityLevels.PUBLIC;
                                flag.getClass();
                                break;
                            case 6:
                                flag = VisibilityLevels.LOCAL;
                                flag.getClass();
                                break;
                            default:
                                flag = VisibilityLevels.PRIVATE;
                                flag.getClass();
                                break;
                        }
                        // The class is created before its type parameters are resolved, because
                        // childParts needs it as the owner of the child scope.
                        classData = new LoadedClass(((LoaderSettings) resolverContext.settings).storage, (Loader) resolverContext.owner, supertypes, NameLookup.nameAt(typeTableValues, protoregisterType.nameIndex), flag, protoregisterType, (NameTable) resolverContext.nameTable, resourceParent, (Version) resolverContext.version, (Options) resolverContext.options);
                        List cache = protoregisterType.typeParameters;
                        cache.getClass();
                        // The child parts add this alias's type parameters, so the resolver can
                        // resolve references to them in the underlying and expanded types.
                        TypeResolver qb = (TypeResolver) LoaderParts.childParts(resolverContext, classData, cache).typeResolver;
                        // initialize receives the resolver's type parameter values copied into a
                        // list, then the underlying and expanded types, each resolved with false
                        // as the second argument.
                        classData.initialize(CollectionCopies.toList(((Map) qb.typeParameters).values()), qb.resolve(AliasTypes.underlyingType(protoregisterType, resourceParent), false), qb.resolve(AliasTypes.expandedType(protoregisterType, resourceParent), false));
                    }
                }
                return classData;
            }
        }
    }
}
