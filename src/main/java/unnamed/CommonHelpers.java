/*
 * Static helpers for several separate jobs: Tink AES-EAX key entries and key building, AES-CMAC
 * PRF setup, HTTP status-line parsing, coroutine delays, Kotlin reflection that rebuilds types and
 * annotations from metadata, and Android view and theme tweaks. The reflection helpers call into
 * one another. createKotlinType resolves a classifier through toClassId and findKotlinClass, then
 * builds annotations through findExtension and createAnnotation. createAnnotation recurses through
 * resolveAnnotationArgument for nested annotations and arrays. The instance methods getInstance
 * and getProviderSet delegate to findProvider and findSetProvider, which throw
 * UnsupportedOperationException here, as the other stub members do. Every static field is final
 * and is set once in the static initializer.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EdgeEffect;

import com.google.android.material.appbar.AppBarLayout;
import com.selritor.loginputandroid.R;

import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.net.ProtocolException;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.crypto.Mac;

import androidx.cardview.widget.CardView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/**
 * Declared abstract, so only subclasses are instantiated; they supply the instance behaviour that
 * the stub methods here leave unimplemented.
 */
public abstract class CommonHelpers implements ServiceLocator, CmacPrimitive {

    /**
     * The four AES-EAX entries pair a class or a type URL with a SerializerLambda; each lambda's
     * integer argument selects its behaviour inside SerializerLambda.
     */
    public static final KeyManagerEntry aesEaxKeyManager;
    public static final KeyFormatTemplateEntry aesEaxKeyFormatTemplate;
    public static final KeySerializerEntry aesEaxKeySerializer;
    public static final KeyParserEntry aesEaxKeyParser;
    /**
     * Searched in this order by getConscryptProvider, so the first name registered with
     * java.security.Security wins.
     */
    public static final String[] conscryptProviderNames;
    public static final NamedToken kotlinTypeRefinerToken;
    public static final ModeHolder modeHolder;
    public static final int[] stateListAnimatorAttrs;

    static {
        aesEaxKeyManager = new KeyManagerEntry(AesEaxKeyParams.class, new SerializerLambda(14));
        aesEaxKeyFormatTemplate = new KeyFormatTemplateEntry("type.googleapis.com/google.crypto.tink.AesEaxKey", new SerializerLambda(15));
        aesEaxKeySerializer = new KeySerializerEntry(AesEaxKeyValue.class, new SerializerLambda(16));
        aesEaxKeyParser = new KeyParserEntry("type.googleapis.com/google.crypto.tink.AesEaxKey", new SerializerLambda(17));
        conscryptProviderNames = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        kotlinTypeRefinerToken = new NamedToken("KotlinTypeRefiner", 20);
        modeHolder = new ModeHolder(2);
        // A one-element attribute array holding the platform stateListAnimator attribute, in the
        // form a styled-attributes lookup expects.
        stateListAnimatorAttrs = new int[]{android.R.attr.stateListAnimator};
    }

    /**
     * Only a tag size of exactly 16 bytes passes; for example, a tagSize of 12 throws before any
     * builder is made.
     */
    public static AesEaxKeyProto buildAesEaxKey(AesEaxKeyParams aesEaxKeyParams) throws GeneralSecurityException {
        if (aesEaxKeyParams.tagSize != 16) {
            throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d. Currently Tink only supports aes eax keys with tag size equal to 16 bytes.", Integer.valueOf(aesEaxKeyParams.tagSize)));
        }
        AesEaxKeyBuilder builder = AesEaxKeyProto.newBuilder();
        int ivSize = aesEaxKeyParams.ivSize;
        // copyOnWrite is called before the builder's instance is mutated directly, so the IV size
        // is set on the builder's own copy of the message.
        builder.copyOnWrite();
        ((AesEaxKeyProto) builder.instance).setIvSize(ivSize);
        // Only the IV size is set here, so the returned proto carries no other fields from
        // aesEaxKeyParams.
        return (AesEaxKeyProto) builder.build();
    }

    /**
     * Splits a slash-separated class name into package and relative name. For example,
     * "kotlin/collections/List" gives package "kotlin.collections" and name "List". A leading "."
     * is stripped and recorded as ClassId's third argument.
     */
    public static final ClassId toClassId(String str) {
        boolean startsWithDot = StringExt.startsWith(str, ".", false);
        if (startsWithDot) {
            str = str.substring(1);
        }
        int slashIndex = StringOps.lastIndexOf(str, '/', 0, 6);
        // A name with no slash gets an empty package, and substringAfterLast then yields the whole
        // string as the relative name.
        String packageName = slashIndex == -1 ? "" : str.substring(0, slashIndex);
        return new ClassId(new FqName(Objects.requireNonNull(packageName.replace('/', '.'))), new FqName(StringOps.substringAfterLast(str, '/')), startsWithDot);
    }

    public View findViewById(int i) { throw new UnsupportedOperationException(); }

    public static boolean hasAnnotation(Annotations annotations, FqName fqName) {
        return annotations.getAnnotation(fqName) != null;
    }

    /**
     * Linear scan that returns the first annotation whose FqName equals fqName, or null when none
     * matches or the collection is empty.
     */
    public static AnnotationDescriptor findAnnotation(Annotations annotations, FqName fqName) {
        Iterator iterator = annotations.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (Intrinsics.areEqual(((AnnotationDescriptor) next).getFqName(), fqName)) {
                return (AnnotationDescriptor) next;
            }
        }
        return null;
    }

    public static DeferredHolder createFactoryHolder(Function2 function2) {
        DeferredHolder holder = new DeferredHolder();
        // The Kotlin library's BaseContinuationImpl.create(value, completion) receives the holder
        // as both the receiver value and the completion, so the resulting continuation both starts
        // with the holder and resumes into it.
        holder.nextStep = ((kotlin.coroutines.jvm.internal.BaseContinuationImpl) function2).create(holder, holder);
        return holder;
    }

    /**
     * Returns null rather than throwing when the class loader cannot find the class, so callers
     * decide how to report it.
     */
    public static final KotlinClass findKotlinClass(ClassLoader classLoader, String str) {
        Class clazz = ClassLoaders.loadClass(classLoader, toClassId(str), 0);
        if (clazz != null) {
            return ProviderHolder.provider.reflect(clazz);
        }
        return null;
    }

    /**
     * Walks the descriptors of memberScope and adds to linkedHashSet each class that has a
     * supertype matching the original of classDescriptorBase. When z is true, it recurses into
     * each class's static scope. The LinkedHashSet keeps discovery order and ignores repeats.
     */
    public static final void collectMatchingDescriptors(ClassDescriptorBase classDescriptorBase, LinkedHashSet linkedHashSet, MemberScope memberScope, boolean z) {
        for (DeclarationDescriptor declarationDescriptor : (Collection<DeclarationDescriptor>) ReflectionUtils.collectDescriptors(memberScope, ScopeFilters.ALL, 2)) {
            if (declarationDescriptor instanceof ClassDescriptorBase) {
                ClassDescriptorBase original = (ClassDescriptorBase) declarationDescriptor;
                // A fake override is swapped for the classifier the scope contributes under the
                // same name. A type alias is replaced by its underlying class, and any other
                // result drops the entry.
                if (original.isFakeOverride()) {
                    SymbolName name = original.getName();
                    ClassifierResult classifier = memberScope.getContributedClassifier(name, LookupLocation.WHEN_GET_ALL_DESCRIPTORS);
                    if (classifier instanceof ClassDescriptorBase) {
                        original = (ClassDescriptorBase) classifier;
                    } else if (classifier instanceof TypeAliasDescriptor) {
                        original = ((TypeAliasDescriptor) classifier).getUnderlyingClass();
                    } else {
                        original = null;
                    }
                }
                if (original == null) {
                    continue;
                }
                int i = DescriptorUtils.FLAGS;
                // The break stops at the first matching supertype, so a class is added at most
                // once per visit even when several supertypes match.
                for (TypeRefBase supertype : (Collection<TypeRefBase>) original.getSupertypes()) {
                    if (DescriptorUtils.matchesOriginal(supertype, classDescriptorBase.getOriginal())) {
                        linkedHashSet.add(original);
                        break;
                    }
                }
                // The recursion into the static scope runs whether or not the class itself was
                // added, so nested matches are found under non-matching outer classes too.
                if (z) {
                    MemberScope staticScope = original.getStaticScope();
                    collectMatchingDescriptors(classDescriptorBase, linkedHashSet, staticScope, z);
                }
            }
        }
    }

    /**
     * On API 31 and later, the platform reports how much of the pull it actually consumed. Older
     * versions call onPull and report the whole delta f as consumed.
     */
    public static float pullEdgeEffect(EdgeEffect edgeEffect, float f, float f2) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, f, f2);
        }
        edgeEffect.onPull(f, f2);
        return f;
    }

    /**
     * Before API 31 there is no way to read the stretch, so 0 is reported, and callers see no
     * remaining distance to release.
     */
    public static float getEdgeEffectDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.getDistance(edgeEffect);
        }
        return 0.0F;
    }

    /**
     * Parses "VERSION CODE MESSAGE". For "HTTP/1.1 200 OK", char 7 is '1', giving HTTP_1_1 and
     * i=9. The code is then substring(9,12)="200", char 12 is a space, and the message is "OK".
     */
    public static KeyboardLayout parseStatusLine(String str) throws ProtocolException {
        int i;
        HttpProtocol httpVersion;
        boolean startsWithHttp = StringExt.startsWith(str, "HTTP/1.", false);
        HttpProtocol httpVersion2 = HttpProtocol.HTTP_1_0;
        HttpProtocol httpVersion3 = HttpProtocol.HTTP_1_1;
        if (startsWithHttp) {
            // Index 8 must be the space after "HTTP/1.x", so a line shorter than 9 characters or
            // "HTTP/1.10 ..." is rejected.
            if (str.length() < 9 || str.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: " + str);
            }
            // Subtracting '0' turns the minor digit into 0 or 1. Any other character, even a
            // non-digit, falls through to the throw.
            int minorVersion = str.charAt(7) - '0';
            if (minorVersion == 0) {
                httpVersion = httpVersion2;
            } else if (minorVersion == 1) {
                httpVersion = httpVersion3;
            } else {
                throw new ProtocolException("Unexpected status line: ".concat(str));
            }
            i = 9;
        } else if (StringExt.startsWith(str, "ICY ", false)) {
            // Shoutcast servers answer with "ICY", treated as HTTP/1.0
            httpVersion = httpVersion2;
            i = 4;
        } else if (StringExt.startsWith(str, "SOURCETABLE ", false)) {
            httpVersion = httpVersion3;
            i = 12;
        } else {
            throw new ProtocolException("Unexpected status line: ".concat(str));
        }
        // i2 is the end of the three-digit status code; a line that ends before it cannot hold a
        // full code.
        int i2 = i + 3;
        if (str.length() < i2) {
            throw new ProtocolException("Unexpected status line: ".concat(str));
        }
        Integer intOrNull = NumberParser.parseInt(str.substring(i, i2));
        if (intOrNull == null) {
            throw new ProtocolException("Unexpected status line: ".concat(str));
        }
        int statusCode = intOrNull;
        String message = "";
        // A line that ends right after the code, such as "HTTP/1.0 404", keeps the empty message.
        // Otherwise the code must be followed by a space, and the message starts after it at i +
        // 4.
        if (str.length() > i2) {
            if (str.charAt(i2) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(str));
            }
            message = str.substring(i + 4);
        }
        return new KeyboardLayout(httpVersion, statusCode, message);
    }

    /**
     * Returns the first registered provider among the three names, or null when none is installed.
     */
    public static Provider getConscryptProvider() {
        for (int i = 0; i < 3; i++) {
            Provider provider = Security.getProvider(conscryptProviderNames[i]);
            if (provider != null) {
                return provider;
            }
        }
        return null;
    }

    public void postOnMainThread(int i) {
        // A new main-looper Handler is made on each call. handleDelayedAction therefore always
        // runs later on the main thread, never inline, even when called from the main thread.
        new Handler(Looper.getMainLooper()).post(() -> handleDelayedAction(i));
    }

    public void handleDelayedAction(int i) { throw new UnsupportedOperationException(); }

    /**
     * Reads a version header from inputStream, checks it against the expected built-ins version,
     * then parses the rest of the same stream as a BuiltInsProto with all extensions registered.
     * The stream is closed on both paths. An unsupported version becomes an
     * UnsupportedOperationException.
     */
    public static BuiltInPackageFragment readBuiltinPackage(FqName fqName, NameResolver nameResolver, ExtensionRegistry extensionRegistry, InputStream inputStream) {
        try {
            VersionInfo version;
            BinaryVersion builtInsVersion;
            BuiltInsProto builtInsProto;
            try {
                version = ReflectionUtils.readDescriptor(inputStream);
                builtInsVersion = VersionInfo.INSTANCE;
                int minor = version.minor;
                int expectedMinor = builtInsVersion.minor;
                int major = version.major;
                int expectedMajor = builtInsVersion.major;
                // With major 0, the expected major must also be 0 and the minor must match
                // exactly. Otherwise the majors must match and the minor may be older. For
                // example, 1.3 is accepted against 1.5, while 1.6 and 2.0 are rejected.
                if (major == 0 ? expectedMajor == 0 && minor == expectedMinor : major == expectedMajor && minor <= expectedMinor) {
                    ExtensionSetup extensionSetup = new ExtensionSetup();
                    BuiltInsExtensions.registerAllExtensions(extensionSetup);
                    MessageParser parser = BuiltInsProto.PARSER;
                    CodedInputStream codedInputStream = new CodedInputStream(inputStream);
                    // A partial parse is used, and completeness is enforced afterwards by
                    // checkLastTagWas(0) and checkMessageInitialized.
                    BuiltInsProto message = (BuiltInsProto) parser.parsePartialFrom(codedInputStream, extensionSetup);
                    try {
                        if (false) {
                            throw (ParseFailure) null;
                        }
                        codedInputStream.checkLastTagWas(0);
                    } catch (ParseFailure e) {
                        // The partly parsed message is attached to the failure so a handler can
                        // inspect what was read before the error.
                        e.unfinishedMessage = message;
                        throw e;
                    }
                    MessageParser.checkMessageInitialized(message);
                    builtInsProto = (BuiltInsProto) message;
                } else {
                    builtInsProto = null;
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // On any failure while reading, closeFinally closes the stream with the
                    // original throwable before it propagates.
                    CloseableUtils.closeFinally(inputStream, e);
                }
            }
            // On success the stream is closed here, before the version result is checked.
            inputStream.close();
            if (builtInsProto == null) {
                throw new UnsupportedOperationException("Kotlin built-in definition format version is not supported: expected "
                        + builtInsVersion + ", actual " + version + ". Please update Kotlin");
            }
            return new BuiltInPackageFragment(fqName, nameResolver, extensionRegistry, builtInsProto, version);
        } catch (Throwable undeclared$) {
            // Rethrows any checked throwable from the body without declaring it in the method
            // signature.
            throw sneakyThrow(undeclared$);
        }
    }

    /**
     * Always builds an AesCmacPrf from the key bytes. When a Conscrypt-family provider supports
     * AESCMAC, that PRF is wrapped together with a provider-backed one; otherwise the AesCmacPrf
     * alone is returned.
     */
    public static CmacPrimitive createPrf(AesCmacKey aesCmacKey) {
        SecretBytes keyBytes;
        AesCmacPrf aesCmacPrf = new AesCmacPrf(((ByteSequence) (keyBytes = aesCmacKey.keyBytes).bytes).toByteArray());
        try {
            Provider provider = getConscryptProvider();
            if (provider == null) {
                throw new GeneralSecurityException("Conscrypt not available");
            }
            // Only used to check that the provider supports AES-CMAC
            Mac.getInstance("AESCMAC", provider);
            CmacWrapper providerCmac = new CmacWrapper(((ByteSequence) keyBytes.bytes).toByteArray(), provider);
            // The integer 7 is passed through to CmacWrapper as given.
            return new CmacWrapper(aesCmacPrf, 7, providerCmac);
        } catch (GeneralSecurityException e) {
            return aesCmacPrf;
        }
    }

    /**
     * A non-positive delay returns Unit at once without suspending. For example, delay(0, c) never
     * builds a CancellableContinuation.
     */
    public static final Object delay(long millis, SuspendContinuation suspendContinuation) {
        if (millis > 0L) {
            CancellableContinuation cancellable = new CancellableContinuation(1, ContinuationUtils.intercepted(suspendContinuation));
            // Cancellability is set up before scheduling, so cancelling the coroutine can resume
            // it while the timer is pending.
            cancellable.initCancellability();
            // Long.MAX_VALUE schedules nothing, so the continuation stays suspended until it is
            // cancelled or resumed by other means.
            if (millis < Long.MAX_VALUE) {
                getDelay(cancellable.context).scheduleResumeAfterDelay(millis, cancellable);
            }
            // COROUTINE_SUSPENDED is returned as is so the caller suspends. Any other result means
            // the continuation already completed, and Unit is returned.
            Object result = cancellable.getResult();
            if (result == CoroutineState.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Uses the context's interceptor when it also implements Delay; otherwise, and when no
     * interceptor is present, DefaultDelay.INSTANCE handles scheduling.
     */
    public static final Delay getDelay(CoroutineContext coroutineContext) {
        CoroutineContext.Element element = coroutineContext.get(InterceptorKey.KEY);
        Delay delay;
        if (element instanceof Delay) {
            delay = (Delay) element;
        } else {
            delay = null;
        }
        return delay == null ? DefaultDelay.INSTANCE : delay;
    }

    public Set getProviderSet(Class cls) {
        // Unlike getInstance, there is no null check, so get() is called directly on whatever
        // findSetProvider returns.
        return (Set) findSetProvider(cls).get();
    }

    public Object getInstance(Class cls) {
        // findProvider throws in this class, so getInstance returns a value only in a subclass
        // that overrides findProvider; a null provider yields null.
        InstanceProvider provider = findProvider(cls);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    /**
     * Maps a Tink variant to its output-prefix token. The first test uses equals and the others
     * use identity, and an unknown variant throws GeneralSecurityException.
     */
    public static NamedToken serializeVariant(NamedToken namedToken) throws GeneralSecurityException {
        if (namedToken.equals(NamedToken.VARIANT_TINK)) {
            return NamedToken.PREFIX_TINK;
        }
        if (namedToken == NamedToken.VARIANT_CRUNCHY) {
            return NamedToken.PREFIX_CRUNCHY;
        }
        if (namedToken == NamedToken.VARIANT_NO_PREFIX) {
            return NamedToken.PREFIX_RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(namedToken)));
    }

    /**
     * The inverse of serializeVariant, except that PREFIX_LEGACY also maps to VARIANT_CRUNCHY. A
     * LEGACY prefix therefore round-trips through serializeVariant as PREFIX_CRUNCHY.
     */
    public static NamedToken parseVariant(NamedToken namedToken) throws GeneralSecurityException {
        NamedToken crunchy = NamedToken.VARIANT_CRUNCHY;
        if (namedToken == NamedToken.PREFIX_TINK) {
            return NamedToken.VARIANT_TINK;
        }
        if (namedToken == NamedToken.PREFIX_CRUNCHY || namedToken == NamedToken.PREFIX_LEGACY) {
            return crunchy;
        }
        if (namedToken == NamedToken.PREFIX_RAW) {
            return NamedToken.VARIANT_NO_PREFIX;
        }
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(String.valueOf(namedToken)));
    }

    /**
     * Clamps f into [min, max]; for example, 12.5 with range 0..10 returns 10. A NaN f fails both
     * comparisons and is returned unchanged.
     */
    public static float coerceFloatIn(float f, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                    + " is less than minimum " + min + ".");
        }
        if (f < min) {
            return min;
        }
        if (f > max) {
            return max;
        }
        return f;
    }

    /**
     * Clamps into [min, max]; for example, coerceIntIn(-3, 0, 10) returns 0. min equal to max is
     * allowed and always returns that value.
     */
    public static int coerceIntIn(int i, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                    + " is less than minimum " + min + ".");
        }
        if (i < min) {
            return min;
        }
        if (i > max) {
            return max;
        }
        return i;
    }

    /**
     * Builds the half-open range [i, i2) as an inclusive range with last = i2 - 1. For example,
     * until(2, 5) gives 2..4, and until(3, 3) gives first 3 and last 2.
     */
    public static IntRange until(int i, int i2) {
        // i2 equal to Integer.MIN_VALUE would wrap around on i2 - 1, so the empty range is
        // returned instead.
        if (i2 <= Integer.MIN_VALUE) {
            return IntRange.EMPTY;
        }
        return new IntRange(i, i2 - 1, 1);
    }

    /**
     * Maps the enum by ordinal position: 0 to INV, 1 to IN and 2 to OUT. Any other ordinal goes to
     * throwNoWhenBranchMatched.
     */
    public static final Variance toVariance(ProjectionKind projectionKind) {
        int ordinal = projectionKind.ordinal();
        if (ordinal == 0) {
            return Variance.INV;
        }
        if (ordinal == 1) {
            return Variance.IN;
        }
        if (ordinal == 2) {
            return Variance.OUT;
        }
        DebugUtil.throwNoWhenBranchMatched();
        return null;
    }

    /**
     * Rebuilds a KotlinTypeRecord from metadata. It resolves the type arguments, picks a
     * classifier by constructor kind, reads the nullability, definitely-non-null and suspend
     * flags, builds the annotations and the outer type recursively, and wraps the classifier for
     * mutable collection ids.
     */
    public static final KotlinTypeRecord createKotlinType(ProtoType protoType, ClassLoader classLoader, TypeParameterResolver typeParameterResolver, Action1 action1) {
        // ref is handed to the argument context before the record exists and only receives the
        // finished record at the end. Anything reading ref.value before then sees it unset.
        Ref ref = new Ref();
        TypeSequence typeSequence = Sequences.generate(protoType, TypeMapper.ARGUMENT_SELECTOR);
        TypeMapper typeMapper = TypeMapper.ARGUMENT_MAPPER;
        MappedSequence mappedSequence = new MappedSequence(typeSequence, typeMapper, SequenceUtils.DEFAULT_FILTER);
        ArgumentsContext argumentsContext = new ArgumentsContext(classLoader, typeParameterResolver, action1, ref);
        // The arguments are materialised into a list now, because the Array branch below needs the
        // first argument's type.
        List list = Sequences.toList(new SequenceBuilder(mappedSequence, argumentsContext, 3));
        TypeConstructorRef constructor = protoType.getConstructor();
        MutableCollectionKClass mutableCollectionKClass = null;
        KotlinClassifier classifier;
        if (constructor instanceof ClassTypeRef) {
            String name = ((ClassTypeRef) constructor).name;
            if (Intrinsics.areEqual(name, "kotlin/Array")) {
                // For kotlin/Array, the element type comes from the first argument. A null type
                // falls back to Defaults.ANY, and the Java array class of that element becomes the
                // classifier.
                MetadataType elementType = ((TypeProjection) ListCopier.first(list)).type;
                Class arrayClass = ClassLoaders.arrayClassOf(getJavaClass(ClassifierUtils.toKotlinClass(elementType == null ? Defaults.ANY : elementType)));
                classifier = ProviderHolder.provider.reflect(arrayClass);
            } else {
                classifier = findKotlinClass(classLoader, name);
                if (classifier == null) {
                    throw new AnnotationResolutionException("Class not found: ".concat(name));
                }
            }
        } else if (constructor instanceof TypeAliasRef) {
            // A type alias is represented only by the package FqName of its class id.
            classifier = new ClassifierRef(toClassId(((TypeAliasRef) constructor).name).getPackageFqName());
        } else {
            if (!(constructor instanceof TypeParameterRef)) {
                DebugUtil.throwNoWhenBranchMatched();
                return null;
            }
            // A type parameter is looked up by its index. An index the resolver does not know
            // throws with that index in the message.
            int index = ((TypeParameterRef) constructor).index;
            classifier = typeParameterResolver.resolve(index);
            if (classifier == null) {
                throw new AnnotationResolutionException(NumberStrings.concatInt(index, "Type parameter not found: "));
            }
        }
        // The flag positions 46, 48 and 47 in TypeFlags.FLAGS select the nullable,
        // definitely-non-null and suspend bits of the proto type.
        boolean isNullable = TypeFlags.nullableFlag.check(TypeFlags.FLAGS[46], protoType);
        ExtensionTypeKey annotationsKey = TypeAnnotationsExtension.TYPE;
        // findExtension requires exactly one extension of this type, so a proto with none or
        // several fails here.
        ArrayList annotationDataList = ((TypeAnnotationsExtension) findExtension(protoType.extensions, annotationsKey)).annotations;
        // The size hint presizes the list; 10 is the fallback that sizeOrDefault receives.
        ArrayList annotationList = new ArrayList<>(CollectionSizes.sizeOrDefault(annotationDataList, 10));
        for (AnnotationData annotationData : (ArrayList<AnnotationData>) annotationDataList) {
            annotationList.add(createAnnotation(annotationData, classLoader));
        }
        ProtoType outerProtoType = protoType.outerType;
        // The outer type is built with a null action1, so the callback applies only to the
        // top-level record.
        KotlinTypeRecord outerType = outerProtoType != null ? createKotlinType(outerProtoType, classLoader, typeParameterResolver, null) : null;
        FlagHolder definitelyNonNullFlag = TypeFlags.definitelyNonNullFlag;
        FlagField[] flags = TypeFlags.FLAGS;
        boolean isDefinitelyNonNull = definitelyNonNullFlag.check(flags[48], protoType);
        TypeConstructorRef constructor2 = protoType.getConstructor();
        ClassTypeRef classTypeRef;
        if (constructor2 instanceof ClassTypeRef) {
            classTypeRef = (ClassTypeRef) constructor2;
        } else {
            classTypeRef = null;
        }
        boolean isNothing = Intrinsics.areEqual(classTypeRef != null ? classTypeRef.name : null, "kotlin/Nothing");
        boolean isSuspend = TypeFlags.suspendFlag.check(flags[47], protoType);
        TypeConstructorRef constructor3 = protoType.getConstructor();
        ClassTypeRef classTypeRef2;
        if (constructor3 instanceof ClassTypeRef) {
            classTypeRef2 = (ClassTypeRef) constructor3;
        } else {
            classTypeRef2 = null;
        }
        if (classTypeRef2 != null) {
            String name = classTypeRef2.name;
            if (name != null) {
                ClassId classId = toClassId(name);
                // Only class constructors whose id appears in mutableClassIds get the mutable
                // wrapper; the classifier is a KotlinClass on this path.
                if (MutableCollectionMappings.mutableClassIds.containsKey(classId)) {
                    mutableCollectionKClass = createMutableCollectionClass(classId.getPackageFqName(), (KotlinClass) classifier);
                }
            }
        }
        KotlinTypeRecord kotlinTypeRecord = new KotlinTypeRecord(classifier, list, isNullable, annotationList, outerType, isDefinitelyNonNull, isNothing, isSuspend, mutableCollectionKClass, action1);
        ref.value = kotlinTypeRecord;
        return kotlinTypeRecord;
    }

    public static final ProviderEntryRef createNamedHolder(String str, Factory factory) {
        return new ProviderEntryRef(str, new ProviderHolderImpl(factory));
    }

    /**
     * Produces a debugging name for a continuation without letting its toString throw. For
     * example, a failing toString yields "SomeClass@1b6d3586".
     */
    public static final String safeToString(Continuation continuation) {
        Object next;
        if (continuation instanceof ContinuationImpl) {
            return continuation.toString();
        }
        try {
            // A throw from toString is captured as a FailureResult instead of propagating, and the
            // check below replaces it with the class-name form.
            next = continuation + "@" + identityHashHex(continuation);
        } catch (Throwable th) {
            next = new FailureResult(th);
        }
        if (ResultUtils.exceptionOrNull(next) != null) {
            next = continuation.getClass().getName() + '@' + identityHashHex(continuation);
        }
        return (String) next;
    }

    /**
     * Integer.toHexString gives lowercase hex without leading zeros; an identity hash of 255 gives
     * "ff".
     */
    public static final String identityHashHex(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static TypedValue resolveThemeValue(Resources.Theme theme, int i) {
        TypedValue typedValue = new TypedValue();
        // Passing true resolves attribute references to their final value. Null means the theme
        // does not define the attribute.
        return theme.resolveAttribute(i, typedValue, true) ? typedValue : null;
    }

    public static boolean resolveThemeBoolean(Resources.Theme theme, int i, boolean z) {
        TypedValue typedValueResolveThemeValue = resolveThemeValue(theme, i);
        // Only a value of type 18 (TypedValue.TYPE_INT_BOOLEAN) is read, and any non-zero data
        // counts as true. A missing or differently typed value returns the default z.
        return (typedValueResolveThemeValue == null || typedValueResolveThemeValue.type != 18) ? z : typedValueResolveThemeValue.data != 0;
    }

    public static int resolveThemeInt(Context context, int i, int i2) {
        TypedValue typedValueResolveThemeValue = resolveThemeValue(context.getTheme(), i);
        // Only type 16 (TypedValue.TYPE_INT_DEC) is accepted, so any other type, such as a hex
        // integer, returns the default i2.
        return (typedValueResolveThemeValue == null || typedValueResolveThemeValue.type != 16) ? i2 : typedValueResolveThemeValue.data;
    }

    public static int getMinTouchTargetSize(Context context) {
        Resources.Theme theme = context.getTheme();
        TypedValue typedValueResolveThemeValue = resolveThemeValue(theme, R.attr.minTouchTargetSize);
        // NaN marks that no theme dimension was found, so the dimen resource fallback applies both
        // when the attribute is missing and when it is not type 5 (TypedValue.TYPE_DIMENSION).
        float f = Float.NaN;
        if (typedValueResolveThemeValue != null && typedValueResolveThemeValue.type == 5) {
            f = typedValueResolveThemeValue.getDimension(theme.getResources().getDisplayMetrics());
        }
        if (Float.isNaN(f)) {
            f = context.getResources().getDimension(R.dimen.mtrl_min_touch_target_size);
        }
        // The cast truncates toward zero; for example, 47.9 pixels becomes 47.
        return (int) f;
    }

    /**
     * Like resolveThemeValue, but a missing attribute throws IllegalArgumentException naming the
     * caller str and the attribute's resource name.
     */
    public static TypedValue requireThemeValue(int i, Context context, String str) {
        TypedValue typedValueResolveThemeValue = resolveThemeValue(context.getTheme(), i);
        if (typedValueResolveThemeValue != null) {
            return typedValueResolveThemeValue;
        }
        String resourceName = context.getResources().getResourceName(i);
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                str, resourceName));
    }

    /**
     * Reduces a collection of overridable members to its most specific ones, keeping conflicting
     * candidates as well. A collection of zero or one element is returned as the same instance.
     */
    public static final Collection filterMostSpecific(Collection collection, ElementMapper elementMapper) {
        if (collection.size() <= 1) {
            return collection;
        }
        LinkedList queue = new LinkedList<>(collection);
        OrderedSet result = new OrderedSet();
        // Nothing in this loop removes from queue, so it ends only because
        // extractBothWaysOverridable takes the group it returns out of queue.
        while (!queue.isEmpty()) {
            Object next = ListCopier.first(queue);
            OrderedSet conflicted = new OrderedSet();
            ArrayList overridable = OverridingRules.extractBothWaysOverridable(next, queue, elementMapper, new DispatchCallback(21, conflicted));
            // A group of one with no conflicts is taken as is, without comparing specificity.
            if (overridable.size() == 1 && conflicted.isEmpty()) {
                Object single = ListCopier.single(overridable);
                result.add(single);
                continue;
            }
            Object mostSpecific = OverridingRules.selectMostSpecific(overridable, elementMapper);
            MemberDescriptor mostSpecificDescriptor = (MemberDescriptor) elementMapper.apply(mostSpecific);
            // Every candidate that mostSpecific is not more specific than is kept alongside it, so
            // ambiguous overrides are kept rather than dropped.
            for (Object candidate : overridable) {
                if (!OverridingRules.isMoreSpecific(mostSpecificDescriptor, (MemberDescriptor) elementMapper.apply(candidate))) {
                    conflicted.add(candidate);
                }
            }
            if (!conflicted.isEmpty()) {
                result.addAll(conflicted);
            }
            result.add(mostSpecific);
        }
        return result;
    }

    /**
     * States match in the order added, with the first match winning. Enabled and liftable,
     * together with one more state attribute, gives elevation 0; merely enabled gives f; anything
     * else snaps to 0 with no animation.
     */
    public static void applyElevationAnimator(AppBarLayout appBarLayout, float f) {
        int integer = appBarLayout.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
        StateListAnimator stateListAnimator = new StateListAnimator();
        int i = R.attr.state_liftable;
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled, i, -2130969854}, ObjectAnimator.ofFloat(appBarLayout, "elevation", new float[]{0.0f}).setDuration(integer));
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled}, ObjectAnimator.ofFloat(appBarLayout, "elevation", new float[]{f}).setDuration(integer));
        // The empty state set matches every view, so it must come last or it would hide the
        // enabled states.
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appBarLayout, "elevation", new float[]{0.0f}).setDuration(0L));
        appBarLayout.setStateListAnimator(stateListAnimator);
    }

    /**
     * Pushes the new radius and the card's current compat-padding and corner-overlap flags into
     * the delegate, then sets the padding from the resulting insets.
     */
    public static void updateCardRadius(FlagHolder flagHolder, float f) {
        CardView cardView = (CardView) flagHolder.view;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        CardViewDelegate cardViewDelegate = (CardViewDelegate) flagHolder.background;
        // The delegate is rebuilt and invalidated only when the radius or either flag changed, so
        // repeated calls with the same values cause no redraw.
        if (f != cardViewDelegate.cornerRadius || cardViewDelegate.addPaddingForCorners != useCompatPadding || cardViewDelegate.preventCornerOverlap != preventCornerOverlap) {
            cardViewDelegate.cornerRadius = f;
            cardViewDelegate.addPaddingForCorners = useCompatPadding;
            cardViewDelegate.preventCornerOverlap = preventCornerOverlap;
            cardViewDelegate.updateInternal(null);
            cardViewDelegate.invalidateSelf();
        }
        if (cardView.getUseCompatPadding()) {
            CardViewDelegate cardViewDelegate2 = (CardViewDelegate) flagHolder.background;
            float f2 = cardViewDelegate2.cornerRadius;
            float f3 = cardViewDelegate2.shadowSize;
            // Insets are rounded up; for example, a computed inset of 3.2 becomes 4 pixels of
            // padding. The horizontal value goes in the first and third arguments and the vertical
            // value in the second and fourth.
            int iCeil = (int) Math.ceil(CardMath.getHorizontalInset(f2, f3, cardView.getPreventCornerOverlap()));
            int iCeil2 = (int) Math.ceil(CardMath.getVerticalInset(f2, f3, cardView.getPreventCornerOverlap()));
            flagHolder.setPaddingValues(iCeil, iCeil2, iCeil, iCeil2);
            return;
        }
        flagHolder.setPaddingValues(0, 0, 0, 0);
    }

    /**
     * From API 26 the platform tooltip is used. On older versions any hover helper showing for
     * this view is cleared first, then empty text removes the tooltip and its listeners, while
     * other text creates a TooltipHelper.
     */
    public static void setTooltipText(View view, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipCompatApi26.setTooltipText(view, charSequence);
            return;
        }
        TooltipHelper tooltipHelper = TooltipHelper.hoverHelper;
        if (tooltipHelper != null && tooltipHelper.view == view) {
            TooltipHelper.setCurrent(null);
        }
        // TextUtils.isEmpty treats both null and "" as removal.
        if (TextUtils.isEmpty(charSequence)) {
            TooltipHelper tooltipHelper2 = TooltipHelper.longClickHelper;
            if (tooltipHelper2 != null && tooltipHelper2.view == view) {
                tooltipHelper2.hide();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        // The new helper is not stored here, so any attachment to the view happens inside its
        // constructor.
        new TooltipHelper(view, charSequence);
    }

    /**
     * Returns the single extension whose type equals the key. Zero matches or a second match go to
     * throwIllegalStateMessage instead of returning.
     */
    public static final Extension findExtension(Collection collection, ExtensionTypeKey extensionTypeKey) {
        Extension found = null;
        for (Extension extension : (Collection<Extension>) collection) {
            if (Intrinsics.areEqual(extension.getType(), extensionTypeKey)) {
                if (found != null) {
                    DebugUtil.throwIllegalStateMessage(extensionTypeKey, "Multiple extensions handle the same extension type: ");
                    return null;
                }
                found = extension;
            }
        }
        if (found != null) {
            return found;
        }
        DebugUtil.throwIllegalStateMessage(extensionTypeKey, "No extensions handle the extension type: ");
        return null;
    }

    /**
     * The step's sign follows the range's direction; for example, a range stepping by -1 with i =
     * 3 yields step -3. Zero or a negative i throws.
     */
    public static IntProgression withStep(IntRange intRange, int i) {
        if (i > 0) {
            return new IntProgression(intRange.first, intRange.last, intRange.step > 0 ? i : -i);
        }
        throw new IllegalArgumentException("Step must be positive, was: " + i + ".");
    }

    /**
     * Loads the annotation class named in the metadata, resolves each argument, and builds the
     * annotation instance. An unloadable class throws AnnotationResolutionException.
     */
    public static final Annotation createAnnotation(AnnotationData annotationData, ClassLoader classLoader) {
        String str = annotationData.typeName;
        Class clazz = ClassLoaders.loadClass(classLoader, toClassId(str), 0);
        if (clazz == null) {
            throw new AnnotationResolutionException(StringUtils.concat("Annotation class not found: ", str));
        }
        Map arguments = annotationData.arguments;
        // LinkedHashMap keeps the metadata's argument order; mapCapacity sizes it for the argument
        // count.
        Map linkedHashMap = new LinkedHashMap<>(ReflectionUtils.mapCapacity(arguments.size()));
        for (Map.Entry entry : (Set<Map.Entry>) arguments.entrySet()) {
            Object key = entry.getKey();
            String name = (String) entry.getKey();
            linkedHashMap.put(key, resolveAnnotationArgument((AnnotationValue) entry.getValue(), str, name, classLoader));
        }
        return (Annotation) ReflectionUtils.newAnnotationInstance(clazz, linkedHashMap);
    }

    /**
     * Converts one metadata argument value to its runtime form by kind. str is the enclosing
     * annotation's class name and str2 the argument's name, which the array case uses to find the
     * element type.
     */
    public static final Object resolveAnnotationArgument(AnnotationValue annotationValue, String str, String str2, ClassLoader classLoader) {
        if (annotationValue instanceof AnnotationArgument) {
            return createAnnotation(((AnnotationArgument) annotationValue).annotation, classLoader);
        }
        if (annotationValue instanceof ClassArgument) {
            ClassArgument classArgument = (ClassArgument) annotationValue;
            String className = classArgument.className;
            KotlinClass kClass = findKotlinClass(classLoader, className);
            if (kClass == null) {
                throw new AnnotationResolutionException("Unresolved class: ".concat(className));
            }
            Class javaClass = getJavaClass(kClass);
            // Each dimension wraps the class once more; for example, String with 2 dimensions
            // becomes String[][].
            int dimensions = classArgument.arrayDimensions;
            for (int i = 0; i < dimensions; i++) {
                javaClass = ClassLoaders.arrayClassOf(javaClass);
            }
            return javaClass;
        }
        // The element type of an array comes from the annotation constructor's parameter named
        // str2. If the enclosing class is not an annotation, the method throws below.
        if (annotationValue instanceof ArrayArgument) {
            KotlinClass kClass2 = findKotlinClass(classLoader, str);
            if (kClass2 != null) {
                if (!getJavaClass(kClass2).isAnnotation()) {
                    kClass2 = null;
                }
                if (kClass2 != null) {
                    KotlinFunction constructor = (KotlinFunctionImpl) ListCopier.firstOrNull(kClass2.getConstructors());
                    if (constructor != null) {
                        Iterable parameters = constructor.getParameters();
                        if (parameters != null) {
                            // Looks for the only parameter named str2; none or several give null
                            Iterator iterator = parameters.iterator();
                            boolean found = false;
                            Object match = null;
                            while (true) {
                                if (iterator.hasNext()) {
                                    Object next = iterator.next();
                                    if (!Intrinsics.areEqual(((KotlinParameter) next).getName(), str2)) {
                                        continue;
                                    }
                                    if (!found) {
                                        found = true;
                                        match = next;
                                        continue;
                                    }
                                } else if (found) {
                                    break;
                                }
                                match = null;
                                break;
                            }
                            KotlinParameter parameter = (KotlinParameter) match;
                            if (parameter != null) {
                                KotlinType parameterType = parameter.getParameterType();
                                KotlinClassifier classifier = parameterType.getClassifier();
                                KotlinClass arrayKClass;
                                if (classifier instanceof KotlinClass) {
                                    arrayKClass = (KotlinClass) classifier;
                                } else {
                                    arrayKClass = null;
                                }
                                if (arrayKClass != null) {
                                    Class arrayClass = getJavaClass(arrayKClass);
                                    // KClass elements are stored as java.lang.Class values, so a
                                    // KotlinClass component type becomes Class.
                                    Class componentType = Intrinsics.areEqual(arrayClass.getComponentType(), KotlinClass.class) ? Class.class
                                            : arrayClass.getComponentType();
                                    ArrayList elements = ((ArrayArgument) annotationValue).elements;
                                    Object array = Array.newInstance(componentType, elements.size());
                                    int i = 0;
                                    for (AnnotationValue element : (ArrayList<AnnotationValue>) elements) {
                                        // Elements are resolved recursively with a null argument
                                        // name, using the same enclosing class name.
                                        Array.set(array, i, resolveAnnotationArgument(element, str, null, classLoader));
                                        i++;
                                    }
                                    return array;
                                }
                                DebugUtil.throwKeyFailure(parameterType, "Array parameter type is not a class: ");
                                return null;
                            }
                        }
                    }
                    // Reached when there is no constructor, no parameter list, or no single
                    // parameter named str2.
                    ErrorReporter.report("No parameter ", str2, " found in annotation constructor of ", str);
                    return null;
                }
            }
            throw new AnnotationResolutionException("Not an annotation class: ".concat(str));
        }
        if (annotationValue instanceof EnumArgument) {
            EnumArgument enumArgument = (EnumArgument) annotationValue;
            String entryName = enumArgument.entryName;
            String className = enumArgument.className;
            Class enumClass = ClassLoaders.loadClass(classLoader, toClassId(className), 0);
            if (enumClass == null) {
                throw new AnnotationResolutionException("Unresolved enum class: ".concat(className));
            }
            // For example, entry "B" of an enum with constants A, B, C resolves to the B constant.
            Object[] enumConstants = enumClass.getEnumConstants();
            int length = enumConstants.length;
            // Only a single constant with that name is accepted
            Object result = null;
            boolean found = false;
            Object match = null;
            int i = 0;
            while (true) {
                if (i < length) {
                    Object constant = enumConstants[i];
                    if (Intrinsics.areEqual(((Enum) constant).name(), entryName)) {
                        if (found) {
                            break;
                        }
                        found = true;
                        match = constant;
                    }
                    i++;
                    continue;
                }
                if (found) {
                    result = match;
                }
                break;
            }
            // Both a missing name and a name seen twice leave result null and throw.
            if (result == null) {
                throw new AnnotationResolutionException("Unresolved enum entry: " + className + "." + entryName);
            }
            return result;
        }
        if (annotationValue instanceof ClassRefArgument) {
            String className = ((ClassRefArgument) annotationValue).className;
            // Unlike ClassArgument, the class is loaded directly with no array wrapping and no
            // Kotlin class lookup.
            Class clazz = ClassLoaders.loadClass(classLoader, toClassId(className), 0);
            if (clazz == null) {
                throw new AnnotationResolutionException("Unresolved class: ".concat(className));
            }
            return clazz;
        }
        if (annotationValue instanceof ConstantArgument) {
            return ((ConstantArgument) annotationValue).getValue();
        }
        DebugUtil.throwNoWhenBranchMatched();
        return null;
    }

    public static final KotlinClass getAnnotationClass(Annotation annotation) {
        Class annotationType = annotation.annotationType();
        return ProviderHolder.provider.reflect(annotationType);
    }

    public static final Class getJavaClass(KotlinClass kotlinClass) {
        Class clazz = ((ClassBasedKotlinClass) kotlinClass).getJClass();
        return clazz;
    }

    /**
     * Boxes primitive classes, for example int to Integer and void to Void. Non-primitive classes
     * are returned unchanged.
     */
    public static final Class getJavaObjectType(KotlinClass kotlinClass) {
        Class clazz = ((ClassBasedKotlinClass) kotlinClass).getJClass();
        if (clazz.isPrimitive()) {
            switch (clazz.getName()) {
                case "double":
                    return Double.class;
                case "int":
                    return Integer.class;
                case "byte":
                    return Byte.class;
                case "char":
                    return Character.class;
                case "long":
                    return Long.class;
                case "void":
                    return Void.class;
                case "boolean":
                    return Boolean.class;
                case "float":
                    return Float.class;
                case "short":
                    return Short.class;
                default:
                    break;
            }
        }
        return clazz;
    }

    /**
     * The reverse mapping: wrapper classes give their primitive, for example java.lang.Long gives
     * long. A class that is neither primitive nor a wrapper, such as String, gives null.
     */
    public static final Class getJavaPrimitiveType(KotlinClass kotlinClass) {
        Class clazz = ((ClassBasedKotlinClass) kotlinClass).getJClass();
        if (clazz.isPrimitive()) {
            return clazz;
        }
        switch (clazz.getName()) {
            case "java.lang.Integer":
                return int.class;
            case "java.lang.Float":
                return float.class;
            case "java.lang.Short":
                return short.class;
            case "java.lang.Character":
                return char.class;
            case "java.lang.Boolean":
                return boolean.class;
            case "java.lang.Byte":
                return byte.class;
            case "java.lang.Long":
                return long.class;
            case "java.lang.Void":
                return void.class;
            case "java.lang.Double":
                return double.class;
            default:
                break;
        }
        return null;
    }

    public static final MutableCollectionKClass createMutableCollectionClass(FqName fqName, KotlinClass kotlinClass) {
        // Passes the class and the FqName to two MutableCollectionLambda instances in opposite
        // argument orders.
        return new MutableCollectionKClass(kotlinClass, fqName.unsafe.fqName, new MutableCollectionLambda(kotlinClass, fqName), new MutableCollectionLambda(fqName, kotlinClass));
    }

    public InstanceProvider findProvider(Class cls) { throw new UnsupportedOperationException(); }

    public void onTypefaceChanged(Typeface typeface) { throw new UnsupportedOperationException(); }

    public boolean isInitialized() { throw new UnsupportedOperationException(); }

    public InstanceProvider findSetProvider(Class cls) { throw new UnsupportedOperationException(); }

    public Integer getIntegerValue() { throw new UnsupportedOperationException(); }

    public StateValue getStateValue() { throw new UnsupportedOperationException(); }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler treat the throwable as type T, so checked
        // exceptions leave through a method that declares none.
        throw (T) thrown;
    }
}
