/*
 * Answers type-system queries, mostly as one-line forwards to TypeSystemOps, and also fills
 * several other roles: descriptor parsing and printing, the input method's table of configuration
 * entries with defaults, a summary for list preferences, a KeyAgreement factory and a
 * dependency-container conversion. The only per-instance state is the final kind, and only
 * toString reads it, so one instance can serve every role and be shared through the static
 * constants. Flexible types are handled by pairing lowerBoundIfFlexible with flexibleBoundOf, and
 * several queries compare what those two return. Some forwards pass this adapter back to
 * TypeSystemOps as an argument to the operation they request.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.selritor.loginputandroid.R;
import com.selritor.loginputandroid.ime.ConfigManager;
import com.selritor.loginputandroid.ime.constant.ConfigKeys;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.crypto.KeyAgreement;

/**
 * Apart from the final kind, no method reads or writes instance fields; each result depends only
 * on the arguments and the static helpers the method calls.
 */
public final class TypeSystemAdapter implements TypeSystemOperations, EngineFactory, Lockable, TypedValue, SummaryProvider, AdapterComponent, ContainerConverter {

    /**
     * These constants differ only in kind. KIND_TWO is assigned in the static block at the end,
     * which runs after these three initializers because static initialization follows textual
     * order.
     */
    public static final TypeSystemAdapter KIND_FIVE = new TypeSystemAdapter(5);
    public static final TypeSystemAdapter KIND_FOUR = new TypeSystemAdapter(4);
    public static final TypeSystemAdapter KIND_ONE = new TypeSystemAdapter(1);
    public static final TypeSystemAdapter KIND_TWO;
    /**
     * Mutable static reference that no code in this class assigns or reads, so its value is set
     * elsewhere.
     */
    public static TypeSystemAdapter instance;
    /**
     * Selects what toString produces: 13 and 15 give key-style text, and every other value falls
     * back to Object.toString. None of the static constants uses 13 or 15.
     */
    public final int kind;

    /**
     * Any int is accepted; the value is stored and is only consulted by toString.
     */
    public TypeSystemAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Wraps a property reference and its default into a ConfigEntry, keeping the linked config key
     * only when bit value 4 of flags is clear. For example, flags 8 keeps the key because 8 & 4 ==
     * 0, while flags 12 drops it because 12 & 4 == 4.
     */
    public static ConfigEntry newConfigEntry(TypeSystemAdapter adapter, PropertyReference propertyEntry, ConfigDefault defaultValue, ConfigKeys config, int flags) {
        // Bit 4 of the flags drops the linked key.
        ConfigKeys linkedConfig = (flags & 4) != 0 ? null : config;
        // Every entry built through this method gets its own new ValueProvider constructed with
        // 10. buildConfigEntries constructs its last entry directly so that it gets
        // ValueProvider(9) instead.
        ValueProvider valueProvider = new ValueProvider(10);
        return new ConfigEntry(propertyEntry, defaultValue, linkedConfig, valueProvider);
    }

    /**
     * Parses one descriptor string by its first character: primitive kinds are tried first, then
     * 'V', then '[', and finally the object form. Arrays recurse on the rest of the string, so a
     * leading "[[" yields two nested ArrayDescriptors around whatever follows. The result types
     * are the ones toDescriptor accepts.
     */
    public static TypeDescriptor parseDescriptor(String value) {
        // An empty string throws StringIndexOutOfBoundsException here, because no length check
        // precedes charAt(0).
        char first = value.charAt(0);
        PrimitiveKind[] kinds = PrimitiveKind.values();
        int length = kinds.length;
        int i = 0;
        PrimitiveKind primitiveKind;
        // Linear search over PrimitiveKind.values() in declaration order. The first kind whose
        // descriptor starts with the same character wins, and running off the end leaves
        // primitiveKind null.
        while (true) {
            if (i >= length) {
                primitiveKind = null;
                break;
            }
            primitiveKind = kinds[i];
            if (primitiveKind.descriptor.charAt(0) == first) {
                break;
            }
            i++;
        }
        // A primitive match is returned as a VoidDescriptor carrying that kind, so a
        // VoidDescriptor with a null primitive stands for the void case alone.
        if (primitiveKind != null) {
            return new VoidDescriptor(primitiveKind);
        }
        // The primitive search runs before these character checks, so a PrimitiveKind whose
        // descriptor began with 'V', '[' or 'L' would be matched first.
        if (first != 'V') {
            if (first != '[') {
                if (first == 'L') {
                    StringOps.indexOf(value, ';');
                }
                // Removes the first and last characters, so "Lpkg/Name;" gives the internal name
                // "pkg/Name". A one-character input reaching this line throws
                // StringIndexOutOfBoundsException, because substring(1, 0) has its begin index
                // past its end index.
                return new ObjectDescriptor(value.substring(1, value.length() - 1));
            }
            // Recurses on everything after the '[', so the depth of array nesting equals the
            // number of leading brackets.
            return new ArrayDescriptor(parseDescriptor(value.substring(1)));
        }
        // A 'V' with no matching primitive becomes a VoidDescriptor with a null primitive, which
        // toDescriptor prints back as "V".
        return new VoidDescriptor(null);
    }

    /**
     * Inverse of parseDescriptor. It walks the descriptor tree recursively and emits one '[' per
     * array level, then the primitive's descriptor, "V" or the object form. For example,
     * ArrayDescriptor(VoidDescriptor(null)) becomes "[" + "V" = "[V".
     */
    public static String toDescriptor(TypeDescriptor descriptor) {
        // Dereferences the argument so that a null descriptor fails with NullPointerException;
        // without this line, every instanceof test would simply be false for null.
        descriptor.getClass();
        if (descriptor instanceof ArrayDescriptor) {
            return "[".concat(toDescriptor(((ArrayDescriptor) descriptor).elementType));
        }
        if (descriptor instanceof VoidDescriptor) {
            PrimitiveKind primitive = ((VoidDescriptor) descriptor).primitive;
            if (primitive != null) {
                return primitive.descriptor;
            }
            return "V";
        }
        if (descriptor instanceof ObjectDescriptor) {
            // Builds the object form by passing a leading "L", the internal name and ';' to
            // StringSuffixUtils.appendAndBuild.
            return StringSuffixUtils.appendAndBuild(new StringBuilder("L"), ((ObjectDescriptor) descriptor).internalName, ';');
        }
        // Any other TypeDescriptor subtype goes to Unreachable.noMatch; the null return is reached
        // only if that call returns normally.
        Unreachable.noMatch();
        return null;
    }

    @Override
    public boolean isStubType(TypeConstructorRef typeConstructor) {
        return TypeSystemOps.isStubType(typeConstructor);
    }

    @Override
    public boolean isSameType(TypeConstructorRef typeConstructor2, TypeConstructorRef typeConstructor1) {
        return TypeSystemOps.isSameConstructor(typeConstructor2, typeConstructor1);
    }

    /**
     * True only when the type's constructor is denotable and the type itself is not marked
     * nullable. The constructor comes from typeConstructorFromType, which falls back to the lower
     * bound when the type has no simple form.
     */
    @Override
    public boolean isNotNullableClass(SimpleTypeRef type) {
        type.getClass();
        return TypeSystemOps.isDenotable(typeConstructorFromType(type)) && !TypeSystemOps.isMarkedNullable(type);
    }

    /**
     * Unwraps a definitely-not-null wrapper through asRawType, then reports whether capturing from
     * the type's arguments produced a result. A type with no simple form gives false without any
     * capture being attempted.
     */
    @Override
    public boolean hasInlineClassUnderlying(SimpleTypeRef type) {
        RigidType simpleType = TypeSystemOps.asSimpleType(type);
        Object result = simpleType != null ? TypeSystemOps.captureFromArguments(this, asRawType(simpleType)) : null;
        return result != null;
    }

    @Override
    public boolean isUnitType(SimpleTypeRef type) {
        type.getClass();
        TypeConstructorRef typeConstructor = TypeSystemOps.typeConstructor(type);
        return TypeSystemOps.isStubType(typeConstructor);
    }

    /**
     * Compares the nullability of the two bounds. For example, a flexible type whose lower bound
     * is not nullable but whose upper bound is nullable gives true. For a type that is not
     * flexible, both helpers fall through to the same asSimpleType result, so both checks see the
     * same type.
     */
    @Override
    public boolean isNullableSubtype(BaseType type) {
        type.getClass();
        SimpleTypeRef lowerBound = lowerBoundIfFlexible(type);
        SimpleTypeRef upperBound = flexibleBoundOf(type);
        if (TypeSystemOps.isNullable(lowerBound) != TypeSystemOps.isNullable(upperBound)) {
            return true;
        }
        return false;
    }

    /**
     * Bounds-checked argument lookup. For a type with two arguments, indexes 0 and 1 return the
     * argument, while -1 or 2 return null instead of throwing. The local i fixes the lower limit,
     * so only indexes greater than -1 pass.
     */
    @Override
    public TypeArgumentRef getArgument(SimpleTypeRef type, int index) {
        int i = -1;
        if (i < index) {
            if (index < TypeSystemOps.argumentsCount(type)) {
                return TypeSystemOps.getArgument(type, index);
            }
        }
        return null;
    }

    @Override
    public VarianceKind getTypeProjection(TypeParameterRef projectionType) {
        return TypeSystemOps.getTypeProjection(projectionType);
    }

    @Override
    public boolean isCapturedType(TypeRef type) {
        // The null check runs before instanceof, so a null type throws NullPointerException here
        // instead of yielding false.
        type.getClass();
        boolean captured = type instanceof CapturedTypeValue;
        return captured;
    }

    @Override
    public void markNothing(SimpleTypeRef type) {
        TypeSystemOps.markNothing(type);
    }

    @Override
    public FlexibleTypeRef asClassTypeConstructor(TypeRef capturedTypeMarker) {
        return TypeSystemOps.asFlexibleType(capturedTypeMarker);
    }

    /**
     * Returns the flexible type's lower bound. If the type is not flexible, or its lower bound is
     * null, it returns the type's simple form instead. flexibleBoundOf mirrors this with the upper
     * bound.
     */
    @Override
    public SimpleTypeRef lowerBoundIfFlexible(TypeRef type) {
        type.getClass();
        FlexibleBounds flexible = TypeSystemOps.asFlexibleType(type);
        if (flexible != null) {
            RigidType lowerBound = TypeSystemOps.lowerBound(flexible);
            if (lowerBound != null) {
                return lowerBound;
            }
        }
        RigidType simpleType = TypeSystemOps.asSimpleType(type);
        // Null check on the fallback. A type that is neither flexible with a lower bound nor
        // convertible to a simple type throws NullPointerException instead of returning null.
        simpleType.getClass();
        return simpleType;
    }

    @Override
    public TypeRef asTypeSystemCapturedType(CapturedTypeRef capturedTypeMarker) {
        return TypeSystemOps.asTypeSystemCapturedType(capturedTypeMarker);
    }

    /**
     * Prefers the type's own simple form and falls back to the flexible lower bound only when
     * asSimpleType returns null. The fallback itself throws NullPointerException when neither form
     * exists.
     */
    @Override
    public TypeConstructorRef typeConstructorFromType(TypeRef type) {
        type.getClass();
        SimpleTypeRef simpleType = TypeSystemOps.asSimpleType(type);
        if (simpleType == null) {
            simpleType = lowerBoundIfFlexible(type);
        }
        return TypeSystemOps.typeConstructor(simpleType);
    }

    @Override
    public Collection getSupertypes(TypeConstructorRef typeConstructor) {
        return TypeSystemOps.getSupertypes(typeConstructor);
    }

    @Override
    public boolean isCapturedFromArgument(TypeConstructorRef typeConstructor) {
        return TypeSystemOps.isCapturedFromArgument(typeConstructor);
    }

    @Override
    public TypeConstructorRef typeConstructorOf(SimpleTypeRef capturedTypeConstructorMarker) {
        return TypeSystemOps.typeConstructor(capturedTypeConstructorMarker);
    }

    @Override
    public CaptureStatus getCaptureStatus(CapturedTypeRef type) {
        return TypeSystemOps.getCaptureStatus(type);
    }

    /**
     * True when asSimpleType succeeds and that simple type has a definitely-not-null wrapper. A
     * type without a simple form yields false rather than failing.
     */
    @Override
    public boolean isInlineClass(TypeRef type) {
        type.getClass();
        RigidType simpleType = TypeSystemOps.asSimpleType(type);
        return (simpleType != null ? TypeSystemOps.asDefinitelyNotNullType(simpleType) : null) != null;
    }

    @Override
    public boolean isAnyType(TypeConstructorRef typeConstructor) {
        return TypeSystemOps.isAnyType(typeConstructor);
    }

    @Override
    public SimpleTypeRef upperBoundIfFlexible(SimpleTypeRef type) {
        return TypeSystemOps.upperBoundIfFlexible(type);
    }

    @Override
    public SimpleTypeRef getLowerBound(TypeRef flexibleTypeMarker) {
        return TypeSystemOps.asSimpleType(flexibleTypeMarker);
    }

    /**
     * Unwraps through asRawType before capturing, whereas captureType passes its rigid argument
     * straight through.
     */
    @Override
    public CapturedTypeRef captureFromArguments(SimpleTypeRef type) {
        return TypeSystemOps.captureFromArguments(this, asRawType(type));
    }

    @Override
    public boolean isPrimitiveType(TypeConstructorRef typeConstructor) {
        return TypeSystemOps.isPrimitiveType(typeConstructor);
    }

    @Override
    public RigidType asSimpleType(ConcreteType receiver) {
        return TypeSystemOps.asSimpleType(receiver);
    }

    @Override
    public boolean isIntegerLiteralType(CapturedTypeRef type) {
        return TypeSystemOps.isIntegerLiteralType(type);
    }

    @Override
    public TypeRef removeAnnotations(TypeRef type) {
        return TypeSystemOps.removeAnnotations(type);
    }

    @Override
    public boolean isDenotable(TypeConstructorRef typeConstructor) {
        return TypeSystemOps.isDenotable(typeConstructor);
    }

    @Override
    public boolean isStarProjection(TypeParameterRef receiver, TypeConstructorRef parameter) {
        return TypeSystemOps.isStarProjection(receiver, parameter);
    }

    /**
     * Builds the summary for a ListPreference. It shows the label of the selected entry, or the
     * not_set string when getEntry returns null or an empty sequence; TextUtils.isEmpty treats
     * those two cases the same. A preference that is not a ListPreference fails the cast with
     * ClassCastException.
     */
    @Override
    public CharSequence getSummary(Preference preference) {
        CharSequence summary;
        Preference listPreference = (ListPreference) preference;
        CharSequence singleValueSummary = ((ListPreference) listPreference).getEntry();
        if (TextUtils.isEmpty(singleValueSummary)) {
            // Resolves the fallback text through the preference's own context, so it comes from
            // that context's resources and locale.
            summary = listPreference.mContext.getString(R.string.not_set);
        } else {
            summary = singleValueSummary;
        }
        return summary;
    }

    @Override
    public void markNullable(SimpleTypeRef type) {
        TypeSystemOps.markNullable(type);
    }

    @Override
    public boolean isInlineClassOrNothing(SimpleTypeRef type) {
        type.getClass();
        // True when asDefinitelyNotNullType finds a wrapper. A null type throws
        // NullPointerException at the check above.
        return TypeSystemOps.asDefinitelyNotNullType(type) != null;
    }

    @Override
    public int argumentCount(TypeConstructorRef receiver) {
        return TypeSystemOps.parametersCount(receiver);
    }

    /**
     * Accepts two list representations. For a rigid type, the argument is read through
     * TypeSystemOps.getArgument; a TypeArgumentArray is indexed directly. Any other class is
     * reported through Failures.illegalState with its class in the message, and the null return is
     * reached only if that call returns.
     */
    @Override
    public TypeArgumentRef getTypeArgument(TypeArgumentListRef typeArgumentMarker, int index) {
        typeArgumentMarker.getClass();
        if (typeArgumentMarker instanceof RigidTypeRef) {
            return TypeSystemOps.getArgument((TypeRef) typeArgumentMarker, index);
        }
        if (typeArgumentMarker instanceof TypeArgumentArray) {
            Object argument = ((TypeArgumentArray) typeArgumentMarker).get(index);
            // Null check on the stored element, so a null slot throws NullPointerException instead
            // of being returned.
            argument.getClass();
            return (TypeArgumentRef) argument;
        }
        StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(typeArgumentMarker);
        Class markerClass = typeArgumentMarker.getClass();
        Failures.illegalState(builder, ProviderHolder.provider.classOf(markerClass));
        return null;
    }

    @Override
    public int argumentsCountOf(TypeRef type) {
        return TypeSystemOps.argumentsCount(type);
    }

    @Override
    public boolean isIntersection(TypeConstructorRef receiver) {
        return TypeSystemOps.isIntersection(receiver);
    }

    @Override
    public ValueType unsupportedType() {
        // Every call throws UnsupportedOperationException, so no result is ever produced.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public TypeArgumentRef getArgumentAt(TypeRef receiver, int index) {
        return TypeSystemOps.getArgument(receiver, index);
    }

    @Override
    public SimpleTypeRef withNullability(SimpleTypeRef type) {
        // Always requests the non-nullable variant by passing false; markedNullable is the
        // counterpart that passes true.
        return TypeSystemOps.withNullability(type, false);
    }

    @Override
    public boolean isNothingType(SimpleTypeRef capturedTypeConstructor) {
        return TypeSystemOps.isAnyType(TypeSystemOps.typeConstructor(capturedTypeConstructor));
    }

    @Override
    public ConcreteType getType() {
        // Any call throws IllegalStateException, so callers must not ask this adapter for a type
        // through this method.
        throw new IllegalStateException("This method should not be called");
    }

    /**
     * True when the lower and upper bounds have different constructors. For a non-flexible type,
     * both sides come from the same simple type.
     */
    @Override
    public boolean isDifferentSubtype(TypeRef type) {
        type.getClass();
        TypeConstructorRef supertypeConstructor = TypeSystemOps.typeConstructor(lowerBoundIfFlexible(type));
        TypeConstructorRef subtypeConstructor = TypeSystemOps.typeConstructor(flexibleBoundOf(type));
        // Equality.areEqual is used rather than ==, so two distinct constructor objects that are
        // equal count as the same.
        if (!Equality.areEqual(supertypeConstructor, subtypeConstructor)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isNullableType(TypeRef type) {
        return TypeSystemOps.isNullable(type);
    }

    @Override
    public boolean isCapturedSelf(CapturedTypeRef capturedType) {
        // No null check precedes this instanceof, unlike in isCapturedType, so a null argument
        // yields false.
        boolean selfType = capturedType instanceof CapturedSelfType;
        return selfType;
    }

    @Override
    public void setCapturedType(SimpleTypeRef unwrappedTypeConstructor, TypeConstructorRef typeParameterConstructor) {
    }

    /**
     * Upper-bound counterpart of lowerBoundIfFlexible, with the same fallback. A non-flexible type
     * comes back as its simple form, and a type with neither form throws NullPointerException at
     * the check below.
     */
    @Override
    public SimpleTypeRef flexibleBoundOf(TypeRef arrayTypeMarker) {
        arrayTypeMarker.getClass();
        FlexibleBounds flexible = TypeSystemOps.asFlexibleType(arrayTypeMarker);
        if (flexible != null) {
            RigidType upperBound = TypeSystemOps.upperBound(flexible);
            if (upperBound != null) {
                return upperBound;
            }
        }
        RigidType simpleType = TypeSystemOps.asSimpleType(arrayTypeMarker);
        simpleType.getClass();
        return simpleType;
    }

    @Override
    public TypeArgumentListRef getArguments(SimpleTypeRef type) {
        return TypeSystemOps.getArguments(type);
    }

    /**
     * Creates a javax.crypto.KeyAgreement for the algorithm. A null provider uses the standard
     * search across installed providers; otherwise only the given provider is asked. A
     * NoSuchAlgorithmException from either lookup reaches the caller unchanged.
     */
    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return KeyAgreement.getInstance(algorithm);
        }
        return KeyAgreement.getInstance(algorithm, provider);
    }

    @Override
    public Substitution createSubstitutor(SimpleTypeRef type) {
        return TypeSystemOps.createSubstitutor(this, type);
    }

    @Override
    public void lock() {
    }

    @Override
    public CapturedTypeRef captureType(RigidTypeRef type) {
        // Captures directly from the given rigid type, passing this adapter, with no
        // definitely-not-null unwrapping first.
        return TypeSystemOps.captureFromArguments(this, type);
    }

    @Override
    public BaseType createFlexibleType(RigidTypeRef lowerBound, RigidTypeRef upperBound) {
        return TypeSystemOps.createFlexibleType(this, lowerBound, upperBound);
    }

    @Override
    public boolean isStarProjected(TypeArgumentRef argument) {
        return TypeSystemOps.isStarProjected(argument);
    }

    @Override
    public TypeRef makeDefinitelyNotNull(TypeRef type) {
        return TypeSystemOps.makeDefinitelyNotNull(this, type);
    }

    /**
     * Counterpart of getTypeArgument for sizes: a SimpleTypeRef is counted with argumentsCount and
     * a TypeArgumentArray reports its own size. Other classes are reported through
     * Failures.illegalState, and 0 is returned only if that call returns.
     */
    @Override
    public int typeArgumentCount(TypeArgumentListRef receiver) {
        receiver.getClass();
        if (receiver instanceof SimpleTypeRef) {
            return TypeSystemOps.argumentsCount((TypeRef) receiver);
        }
        if (receiver instanceof TypeArgumentArray) {
            return ((TypeArgumentArray) receiver).size();
        }
        StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(receiver);
        Class receiverClass = receiver.getClass();
        Failures.illegalState(builder, ProviderHolder.provider.classOf(receiverClass));
        return 0;
    }

    @Override
    public VarianceKind asTypeProjection(TypeArgumentRef typeArgumentMarker) {
        return TypeSystemOps.asTypeProjection(typeArgumentMarker);
    }

    @Override
    public Collection getSupertypesOf(SimpleTypeRef acceptor) {
        return TypeSystemOps.getSupertypesOf(this, acceptor);
    }

    @Override
    public void initializeType(TypeRef unwrappedTypeConstructor) {
        unwrappedTypeConstructor.getClass();
        TypeSystemOps.asFlexibleType(unwrappedTypeConstructor);
    }

    @Override
    public boolean isSingleClassifier(TypeRef type) {
        return TypeSystemOps.isSingleClassifier(type);
    }

    @Override
    public TypeRef createType(TypeArgumentRef typeProjection) {
        return TypeSystemOps.typeOf(this, typeProjection);
    }

    /**
     * Builds the full list of configuration entries bound to the given manager. Each entry pairs a
     * property reference, built from a small integer and the manager, with a ConfigDefault that
     * holds the ConfigKeys key, its default value and a LicenseTier. The list keeps the order of
     * the array literal.
     */
    public List buildConfigEntries(ConfigManager manager) {
        // Null check on the manager, so a null manager fails here with NullPointerException before
        // any entry is built.
        manager.getClass();
        // These boxed values and tiers are reused across many entries; boxed Integer and Boolean
        // objects are immutable, so sharing one object between entries cannot let one entry change
        // another.
        LicenseTier paid = LicenseTier.PAID;
        LicenseTier free = LicenseTier.FREE;
        Integer zero = Integer.valueOf(0);
        Boolean disabled = Boolean.FALSE;
        Boolean enabled = Boolean.TRUE;
        Integer unset = Integer.valueOf(-1);
        Integer one = Integer.valueOf(1);
        // Every entry except the last goes through newConfigEntry. Those calls pass null with
        // flags 12, except KeyFeedBackType, which passes ClickVibrateValue with flags 8 and so
        // keeps that linked key. The last entry is built directly so that it links SmartCorrection
        // and gets ValueProvider(9) rather than the ValueProvider(10) from newConfigEntry. A few
        // ConfigDefaults carry their own ValueProvider: NineKeyQuickPuncList, VoiceOverLibVersion,
        // VoiceOverReadStyle, CursorMoveSpeed and OneHandWidth.
        return ArrayUtils.listOf(new ConfigEntry[]{
                newConfigEntry(this, new ConfigPropertyRef(27, manager),
                        new ConfigDefault(ConfigKeys.KeyboardHeight, Float.valueOf(0.0F), paid, null, 8), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(8, manager),
                        new ConfigDefault(ConfigKeys.KeyboardLayoutStore, zero, free, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(19, manager),
                        new ConfigDefault(ConfigKeys.PinyinBar14Key, disabled, free, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(0, manager),
                        new ConfigDefault(ConfigKeys.NineKeyQuickPuncList,
                                ArrayUtils.listOf(new String[]{"\uff0c", "\u3002", "\uff1f", "\uff01", "\u2026\u2026", "@", "%"}),
                                free, new ValueProvider(4), 16), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(19, manager),
                        new ConfigDefault(ConfigKeys.SkinColor, zero, paid, null, 24), null, 12),
                newConfigEntry(this, new TypingConfigPropertyRef(0, manager),
                        new ConfigDefault(ConfigKeys.Gn2ng, disabled, free, null, 24), null, 12),
                newConfigEntry(this, new TypingConfigPropertyRef(11, manager),
                        new ConfigDefault(ConfigKeys.Mg2ng, disabled, free, null, 24), null, 12),
                newConfigEntry(this, new TypingConfigPropertyRef(20, manager),
                        new ConfigDefault(ConfigKeys.Uen2un, disabled, free, null, 24), null, 12),
                newConfigEntry(this, new ConfigPropertyRef(17, manager),
                        new ConfigDefault(ConfigKeys.Iou2iu, disabled, free, null, 24), null, 12),
                newConfigEntry(this, new ConfigPropertyRef(18, manager),
                        new ConfigDefault(ConfigKeys.Uei2ui, disabled, free, null, 24), null, 12),
                newConfigEntry(this, new ConfigPropertyRef(19, manager),
                        new ConfigDefault(ConfigKeys.An2ang, disabled, free, null, 24), null, 12),
                newConfigEntry(this, new ConfigPropertyRef(20, manager),
                        new ConfigDefault(ConfigKeys.In2ing, disabled, free, null, 24), null, 12),
                newConfigEntry(this, new ConfigPropertyRef(21, manager),
                        new ConfigDefault(ConfigKeys.En2eng, disabled, free, null, 24), null, 12),
                newConfigEntry(this, new ConfigPropertyRef(22, manager),
                        new ConfigDefault(ConfigKeys.On2ong, disabled, free, null, 24), null, 12),
                newConfigEntry(this, new ConfigPropertyRef(23, manager),
                        new ConfigDefault(ConfigKeys.Z2zh, disabled, free, null, 24), null, 12),
                newConfigEntry(this, new ConfigPropertyRef(24, manager),
                        new ConfigDefault(ConfigKeys.C2ch, disabled, free, null, 24), null, 12),
                newConfigEntry(this, new ConfigPropertyRef(25, manager),
                        new ConfigDefault(ConfigKeys.S2sh, disabled, free, null, 24), null, 12),
                newConfigEntry(this, new ConfigPropertyRef(26, manager),
                        new ConfigDefault(ConfigKeys.F2h, disabled, free, null, 24), null, 12),
                newConfigEntry(this, new ConfigPropertyRef(28, manager),
                        new ConfigDefault(ConfigKeys.R2l, disabled, free, null, 24), null, 12),
                newConfigEntry(this, new ConfigPropertyRef(29, manager),
                        new ConfigDefault(ConfigKeys.L2n, disabled, free, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(0, manager),
                        new ConfigDefault(ConfigKeys.FullPhrase, enabled, paid, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(1, manager),
                        new ConfigDefault(ConfigKeys.MixEnglishInput, enabled, paid, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(2, manager),
                        new ConfigDefault(ConfigKeys.SuperSP, enabled, paid, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(3, manager),
                        new ConfigDefault(ConfigKeys.FourCode, zero, paid, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(4, manager),
                        new ConfigDefault(ConfigKeys.CodeLength, Integer.valueOf(4), paid, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(5, manager),
                        new ConfigDefault(ConfigKeys.EmptyClean, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(6, manager),
                        new ConfigDefault(ConfigKeys.QuanPin, enabled, free, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(7, manager),
                        new ConfigDefault(ConfigKeys.EmojiCandidates, enabled, paid, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(9, manager),
                        new ConfigDefault(ConfigKeys.BigCharacterSet, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(10, manager),
                        new ConfigDefault(ConfigKeys.DisableDatabase, disabled, free, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(11, manager),
                        new ConfigDefault(ConfigKeys.CodeTableVersion, unset, free, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(12, manager),
                        new ConfigDefault(ConfigKeys.AssistCodePlanVersion, unset, free, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(13, manager),
                        new ConfigDefault(ConfigKeys.AssistPlanName, "\u4e0d\u4f7f\u7528\u8f85\u7801", free, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(14, manager),
                        new ConfigDefault(ConfigKeys.CodeTableName, "\u4e0d\u4f7f\u7528\u4e3b\u7801\u8868", free, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(15, manager),
                        new ConfigDefault(ConfigKeys.InputPlanName, "\u667a\u80fdABC", free, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(16, manager),
                        new ConfigDefault(ConfigKeys.AssistMode, zero, paid, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(17, manager),
                        new ConfigDefault(ConfigKeys.MoveBack, enabled, paid, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(18, manager),
                        new ConfigDefault(ConfigKeys.WordFirst, enabled, paid, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(20, manager),
                        new ConfigDefault(ConfigKeys.CodetableInUserDict, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(21, manager),
                        new ConfigDefault(ConfigKeys.RevealAssist, enabled, free, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(22, manager),
                        new ConfigDefault(ConfigKeys.RevealAssistLast, enabled, free, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(23, manager),
                        new ConfigDefault(ConfigKeys.RevealedAssistIndicate, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(24, manager),
                        new ConfigDefault(ConfigKeys.UserDict, enabled, paid, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(25, manager),
                        new ConfigDefault(ConfigKeys.QuickUserDict, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(26, manager),
                        new ConfigDefault(ConfigKeys.ExtendedDict, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(27, manager),
                        new ConfigDefault(ConfigKeys.AssistInUserDict, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(28, manager),
                        new ConfigDefault(ConfigKeys.EnglishInUserDict, enabled, paid, null, 24), null, 12),
                newConfigEntry(this, new InputConfigPropertyRef(29, manager),
                        new ConfigDefault(ConfigKeys.EmojiInUserDict, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(1, manager),
                        new ConfigDefault(ConfigKeys.DoubleSpace, enabled, paid, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(2, manager),
                        new ConfigDefault(ConfigKeys.SpaceConfirmation, enabled, free, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(3, manager),
                        new ConfigDefault(ConfigKeys.BootButtonName, "BootButtons.plist", paid, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(4, manager),
                        new ConfigDefault(ConfigKeys.ClickVibrate, enabled, paid, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(5, manager),
                        new ConfigDefault(ConfigKeys.KeyFeedBackType, one, paid, null, 24),
                        ConfigKeys.ClickVibrateValue, 8),
                newConfigEntry(this, new KeyConfigPropertyRef(6, manager),
                        new ConfigDefault(ConfigKeys.ClickVibrateIncludeCandidates, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(7, manager),
                        new ConfigDefault(ConfigKeys.ClickSound, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(8, manager),
                        new ConfigDefault(ConfigKeys.VoiceOverLibVersion, zero, paid, new ValueProvider(5), 16), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(9, manager),
                        new ConfigDefault(ConfigKeys.VoiceOverReadStyle, zero, paid, new ValueProvider(6), 16), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(10, manager),
                        new ConfigDefault(ConfigKeys.EmptySlide, enabled, paid, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(11, manager),
                        new ConfigDefault(ConfigKeys.RevealCode, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(12, manager),
                        new ConfigDefault(ConfigKeys.ZFullSpell, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(13, manager),
                        new ConfigDefault(ConfigKeys.ZGoScreen, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(14, manager),
                        new ConfigDefault(ConfigKeys.ZRepeat, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(15, manager),
                        new ConfigDefault(ConfigKeys.ZAlwaysPlaceholder, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(16, manager),
                        new ConfigDefault(ConfigKeys.S2tType, zero, paid, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(17, manager),
                        new ConfigDefault(ConfigKeys.ShiftMode, zero, paid, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(18, manager),
                        new ConfigDefault(ConfigKeys.S2T, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(20, manager),
                        new ConfigDefault(ConfigKeys.S2tShowS, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(21, manager),
                        new ConfigDefault(ConfigKeys.FirstBold, disabled, free, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(22, manager),
                        new ConfigDefault(ConfigKeys.FirstColor, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(23, manager),
                        new ConfigDefault(ConfigKeys.FirstColorValue, Integer.valueOf(-687585), paid, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(24, manager),
                        new ConfigDefault(ConfigKeys.ReverseSwipe, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(25, manager),
                        new ConfigDefault(ConfigKeys.DisableSwipeDownToEmoji, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(26, manager),
                        new ConfigDefault(ConfigKeys.SwipeInputBuffer, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(27, manager),
                        new ConfigDefault(ConfigKeys.MaskKey, "`", paid, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(28, manager),
                        new ConfigDefault(ConfigKeys.SJRQXQ, enabled, paid, null, 24), null, 12),
                newConfigEntry(this, new KeyConfigPropertyRef(29, manager),
                        new ConfigDefault(ConfigKeys.AutoBlank, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new TypingConfigPropertyRef(1, manager),
                        new ConfigDefault(ConfigKeys.Thinking, enabled, paid, null, 24), null, 12),
                newConfigEntry(this, new TypingConfigPropertyRef(2, manager),
                        new ConfigDefault(ConfigKeys.AutoCap, enabled, paid, null, 24), null, 12),
                newConfigEntry(this, new TypingConfigPropertyRef(3, manager),
                        new ConfigDefault(ConfigKeys.PersistedEnMode, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new TypingConfigPropertyRef(4, manager),
                        new ConfigDefault(ConfigKeys.PasteBoardHistory, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new TypingConfigPropertyRef(5, manager),
                        new ConfigDefault(ConfigKeys.PasteBoardProtection, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new TypingConfigPropertyRef(6, manager),
                        new ConfigDefault(ConfigKeys.QuickPaste, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new TypingConfigPropertyRef(7, manager),
                        new ConfigDefault(ConfigKeys.LockUpperCase, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new TypingConfigPropertyRef(8, manager),
                        new ConfigDefault(ConfigKeys.UsePopView, enabled, paid, null, 24), null, 12),
                newConfigEntry(this, new TypingConfigPropertyRef(9, manager),
                        new ConfigDefault(ConfigKeys.SpaceButtonText, "\u7a7a\u683c", paid, null, 24), null, 12),
                newConfigEntry(this, new TypingConfigPropertyRef(10, manager),
                        new ConfigDefault(ConfigKeys.SpaceButtonTextEn, "Space", paid, null, 24), null, 12),
                newConfigEntry(this, new TypingConfigPropertyRef(12, manager),
                        new ConfigDefault(ConfigKeys.SpaceAnimation, enabled, paid, null, 24), null, 12),
                newConfigEntry(this, new TypingConfigPropertyRef(13, manager),
                        new ConfigDefault(ConfigKeys.AutoHalfPuncAfterNumber, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new TypingConfigPropertyRef(14, manager),
                        new ConfigDefault(ConfigKeys.MoveCursorWhenInput, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new TypingConfigPropertyRef(15, manager),
                        new ConfigDefault(ConfigKeys.MoveCursorOnlySpace, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new TypingConfigPropertyRef(16, manager),
                        new ConfigDefault(ConfigKeys.CursorMoveSpeed, Integer.valueOf(70), paid, new ValueProvider(7), true), null, 12),
                newConfigEntry(this, new TypingConfigPropertyRef(17, manager),
                        new ConfigDefault(ConfigKeys.OneHandWidth, Float.valueOf(0.8F), paid, new ValueProvider(8), true), null, 12),
                newConfigEntry(this, new TypingConfigPropertyRef(18, manager),
                        new ConfigDefault(ConfigKeys.LockPunc, enabled, paid, null, 24), null, 12),
                newConfigEntry(this, new TypingConfigPropertyRef(19, manager),
                        new ConfigDefault(ConfigKeys.LockEmoji, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new ConfigPropertyRef(8, manager),
                        new ConfigDefault(ConfigKeys.SpaceUpThink, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new ConfigPropertyRef(9, manager),
                        new ConfigDefault(ConfigKeys.ForceEngPunc, disabled, paid, null, 24), null, 12),
                newConfigEntry(this, new ConfigPropertyRef(10, manager),
                        new ConfigDefault(ConfigKeys.LongPressSettings, enabled, paid, null, 24), null, 12),
                newConfigEntry(this, new ConfigPropertyRef(11, manager),
                        new ConfigDefault(ConfigKeys.BufferDisplayPosition, one, paid, null, 24), null, 12),
                newConfigEntry(this, new ConfigPropertyRef(12, manager),
                        new ConfigDefault(ConfigKeys.BufferDisplayStyle, zero, free, null, 24), null, 12),
                newConfigEntry(this, new ConfigPropertyRef(13, manager),
                        new ConfigDefault(ConfigKeys.MaskOnlyCharacter, enabled, paid, null, 24), null, 12),
                newConfigEntry(this, new ConfigPropertyRef(14, manager),
                        new ConfigDefault(ConfigKeys.MaskKey_iOS, unset, paid, null, 24), null, 12),
                newConfigEntry(this, new ConfigPropertyRef(15, manager),
                        new ConfigDefault(ConfigKeys.MaskAutoReplace, disabled, paid, null, 24), null, 12),
                new ConfigEntry(new ConfigPropertyRef(16, manager),
                        new ConfigDefault(ConfigKeys.PinyinCorrectionLevel, one, free, null, 24),
                        ConfigKeys.SmartCorrection, new ValueProvider(9))});
    }

    @Override
    public boolean isTypeParameter(TypeConstructorRef typeConstructor) {
        return TypeSystemOps.isTypeParameter(typeConstructor);
    }

    @Override
    public CapturedConstructorRef asCapturedTypeSimple(CapturedTypeRef receiver) {
        return TypeSystemOps.capturedConstructor(receiver);
    }

    /**
     * Returns the non-nullable form when the type has a simple form and withNullability yields a
     * result. Otherwise the argument is returned unchanged, so a non-null argument never produces
     * null.
     */
    public TypeRef makeNotNullable(TypeRef type) {
        type.getClass();
        RigidType simpleType = TypeSystemOps.asSimpleType(type);
        if (simpleType != null) {
            RigidType notNullable = TypeSystemOps.withNullability(simpleType, false);
            if (notNullable != null) {
                return notNullable;
            }
        }
        return type;
    }

    /**
     * For kinds 13 and 15, builds "CreationExtras.Key@", the hexadecimal hash code, then "<", a
     * class name and ">". For example, hash code 255 gives "CreationExtras.Key@ff<…>". The two
     * kinds differ only in the class named inside the angle brackets.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 13: {
                int hashCode = hashCode();
                CoroutineSupport.checkRadix(16);
                // Integer.toString with radix 16 keeps the sign, so a hash code of -1 prints as
                // "-1" rather than "ffffffff".
                String num = Integer.toString(hashCode, 16);
                num.getClass();
                return StringSuffixUtils.concat("CreationExtras.Key@", num, "<",
                        ProviderHolder.provider.classOf(KeyedComponent.class).getName(), ">");
            }
            case 15: {
                int hashCode = hashCode();
                CoroutineSupport.checkRadix(16);
                String num = Integer.toString(hashCode, 16);
                num.getClass();
                return StringSuffixUtils.concat("CreationExtras.Key@", num, "<",
                        ProviderHolder.provider.classOf(Application.class).getName(), ">");
            }
            default:
                return super.toString();
        }
    }

    /**
     * Intersects a list of types. An empty list fails through Checks.fail, a single type is
     * returned as it is, and longer lists are reduced through Intersector.INSTANCE. If any input
     * contains an error, the result is an INTERSECTION_OF_ERROR_TYPES error type that names the
     * whole list.
     */
    @Override
    public TypeRef intersectionOf(ArrayList types) {
        switch (types.size()) {
            case 0:
                Checks.fail("Expected some types");
                return null;
            case 1:
                // A one-element list needs no intersection, so ListUtils.single hands back that
                // element.
                return (BaseType) ListUtils.single(types);
            default:
                // Passes sizeOrDefault as the initial capacity; exactly one lower bound is
                // collected for each input.
                ArrayList lowerBounds = new ArrayList<>(CollectionSizes.sizeOrDefault(types, 10));
                boolean hasErrorType = false;
                boolean hasFlexibleType = false;
                // Rigid inputs contribute themselves, while flexible inputs contribute their lower
                // bound and set hasFlexibleType. Any other BaseType subtype stops at
                // Unreachable.noMatch before the error check below runs.
                for (BaseType type : (ArrayList<BaseType>) types) {
                    hasErrorType = hasErrorType || Substitution.containsError(type);
                    RigidType rigidType;
                    if (type instanceof RigidType) {
                        rigidType = (RigidType) type;
                    } else {
                        if (!(type instanceof FlexibleBounds)) {
                            Unreachable.noMatch();
                            return null;
                        }
                        rigidType = ((FlexibleBounds) type).lowerBound;
                        hasFlexibleType = true;
                    }
                    lowerBounds.add(rigidType);
                }
                // The error check runs only after the loop, so every input has already been
                // scanned with containsError.
                if (hasErrorType) {
                    String[] arguments = {types.toString()};
                    return ErrorTypes.create(ErrorKind.INTERSECTION_OF_ERROR_TYPES, arguments);
                }
                Intersector intersector = Intersector.INSTANCE;
                // With only rigid inputs, the answer is the intersection of the inputs themselves;
                // for example, [A, B] becomes intersect([A, B]).
                if (!hasFlexibleType) {
                    return intersector.intersect(lowerBounds);
                }
                // Flexible inputs intersect their lower and upper bounds separately.
                ArrayList upperBounds = new ArrayList<>(CollectionSizes.sizeOrDefault(types, 10));
                // For [A, F], where F is flexible with bounds L..U, the lower list is [A, L] and
                // the upper list is [upperBoundOf(A), upperBoundOf(F)]. The two intersections then
                // become the bounds of a new flexible type.
                for (BaseType type : (ArrayList<BaseType>) types) {
                    upperBounds.add(FlexibleTypes.upperBoundOf(type));
                }
                return CoroutineSupport.flexibleType(intersector.intersect(lowerBounds), intersector.intersect(upperBounds));
        }
    }

    public CheckerState createFlexibleBounds() {
        // Delegates to CheckerStates.create, passing this adapter along with the fixed values
        // false, null and 24.
        return CheckerStates.create(false, this, null, 24);
    }

    @Override
    public void unlock() {
    }

    @Override
    public TypeArgumentRef getProjection(TypeRef n) {
        return TypeSystemOps.getProjection(n);
    }

    /**
     * Strips a definitely-not-null wrapper down to its original rigid type when both the wrapper
     * and its original exist. Otherwise it casts the input itself, which throws ClassCastException
     * for a type that is not a RigidTypeRef.
     */
    public RigidTypeRef asRawType(SimpleTypeRef type) {
        NotNullWrapper wrapper = TypeSystemOps.asDefinitelyNotNullType(type);
        if (wrapper != null) {
            RigidType original = wrapper.original;
            if (original != null) {
                return original;
            }
        }
        return (RigidTypeRef) type;
    }

    @Override
    public Object convert(DependencyScopeContainer model) {
        // Looks up a RequiredDependency provider in the container, then returns a new
        // DefaultComponent on every call whatever the lookup returned. An exception thrown by
        // findProvider propagates before the component is constructed.
        model.findProvider(RequiredDependency.class);
        return new DefaultComponent();
    }

    @Override
    public TypeArgumentRef getTypeParameter(CapturedConstructorRef typeConstructor) {
        return TypeSystemOps.getTypeParameter(typeConstructor);
    }

    @Override
    public boolean isEqualTypes(SimpleTypeRef capturedType, SimpleTypeRef other) {
        return TypeSystemOps.isEqualTypes(capturedType, other);
    }

    @Override
    public TypeParameterRef getTypeProjectionAt(TypeConstructorRef typeConstructor, int position) {
        return TypeSystemOps.getParameter(typeConstructor, position);
    }

    @Override
    public RigidType upperBoundOf(FlexibleTypeRef snapshotState) {
        return TypeSystemOps.upperBound(snapshotState);
    }

    @Override
    public RigidType lowerBoundOf(FlexibleTypeRef receiver) {
        return TypeSystemOps.lowerBound(receiver);
    }

    @Override
    public RigidType markedNullable(SimpleTypeRef type) {
        // Nullable counterpart of withNullability, passing true.
        return TypeSystemOps.withNullability(type, true);
    }

    static {
        // Assigned here rather than at its declaration. Because static initialization runs top to
        // bottom, KIND_TWO is still null while the three constant initializers above run.
        KIND_TWO = new TypeSystemAdapter(2);
    }
}
