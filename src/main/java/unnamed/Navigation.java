package unnamed;

import android.media.AudioManager;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/** Shared handles of the app's feedback and navigation code. */
public final class Navigation {
    /** The system audio service, set by ConfigManager for key-click sounds. */
    public static AudioManager audioManager;

    private Navigation() {
    }

    /** Lets the host's own (plain activity) dispatch handle the key event. */
    public static boolean dispatchKeyEventCompat(KeyEventHost host, android.view.View root, android.view.Window.Callback callback, android.view.KeyEvent event) {
        // With no host the event stays unhandled, so the caller's default dispatch runs.
        if (host == null) {
            return false;
        }
        return host.dispatchKeyEventSuper(event);
    }
    /** A descriptor for a value serialized as one primitive, under serialName. */
    public static PrimitiveDescriptor descriptorOf(String serialName) {
        return new PrimitiveDescriptor(serialName);
    }

    /**
     * The intent that opens the app's main screen for trying the extended dictionary name out; this
     * part of the app has no test page of its own, so the name rides along as an extra.
     */
    public static android.content.Intent openExtendedDictTest(android.content.Context context, String name) {
        return new android.content.Intent(context, com.selritor.loginputandroid.MainActivity.class)
                .putExtra("extended_dict_name", name);
    }

    /** The navigation controller of the nav host that holds fragment. */
    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
    /** Shared empty arrays for collections that hold nothing yet. */
    /** A value computed once on first request, by the given thread-safety mode. */
    public static ValueProvider lazy(kotlin.LazyThreadSafetyMode mode, Action2 initializer) {
        // The initializer runs as mode allows. SYNCHRONIZED runs it once under a lock. PUBLICATION
        // may run it more than once but keeps one result. NONE uses no guards.
        kotlin.Lazy lazy = kotlin.LazyKt.lazy(mode, initializer::invoke);
        // Every call returns the value cached by the Lazy.
        return lazy::getValue;
    }

    /** The value of a lazily computed property; the property only names it. */
    public static Object getLazyValue(LazyValue lazy, Object property) {
        return lazy.getValue();
    }

    /** The value of a lazily computed property; the property only names it. */
    public static Object getValue(NotNullLazyValue lazy, Object property) {
        return lazy.invoke();
    }

    /**
     * An empty array cannot change, so one shared instance serves every empty collection without
     * allocating.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * The JVM type of type: a non-null kotlin Boolean, Char, Byte, Short, Int, Float, Long or Double
     * maps to the primitive, kotlin.Any/String/Number/CharSequence and the read-only and mutable
     * collections to their java types, any other class to its own name, with '/' for '.'.
     */
    public static Object mapType(TypeRefBase type, JvmMappingMode mode, JvmTypeFactory factory) {
        ClassifierDescriptor classifier = type.getConstructor().getClassifier();
        // A type with no classifier is treated as kotlin.Any and maps to java/lang/Object.
        String name = classifier == null ? "kotlin.Any" : DeclUtils.fqName(classifier).toString();
        // Only direct members of kotlin qualify. kotlin.Int qualifies; kotlin.collections.List has
        // a dot after index 7 and does not. A nullable Int falls through to the switch default.
        if (!type.isMarkedNullable() && name.startsWith("kotlin.") && name.indexOf('.', 7) < 0) {
            // Upper-cased to match the enum constant names, e.g. "Int" becomes "INT". Locale.ROOT
            // keeps the result independent of the device language.
            String simple = name.substring(7).toUpperCase(java.util.Locale.ROOT);
            // A name with no matching PrimitiveKind constant falls through to the switch.
            for (PrimitiveKind kind : PrimitiveKind.values()) {
                if (kind.name().equals(simple)) {
                    return factory.createPrimitive(kind);
                }
            }
        }
        switch (name) {
            case "kotlin.Any": return factory.createObject("java/lang/Object");
            case "kotlin.String": return factory.createObject("java/lang/String");
            case "kotlin.Number": return factory.createObject("java/lang/Number");
            case "kotlin.CharSequence": return factory.createObject("java/lang/CharSequence");
            case "kotlin.collections.Collection":
            case "kotlin.collections.MutableCollection": return factory.createObject("java/util/Collection");
            case "kotlin.collections.List":
            case "kotlin.collections.MutableList": return factory.createObject("java/util/List");
            case "kotlin.collections.Set":
            case "kotlin.collections.MutableSet": return factory.createObject("java/util/Set");
            case "kotlin.collections.Map":
            case "kotlin.collections.MutableMap": return factory.createObject("java/util/Map");
            // Every '.' becomes '/', so com.x.Foo gives com/x/Foo.
            default: return factory.createObject(name.replace('.', '/'));
        }
    }

    /** type marked nullable. */
    public static TypeRefBase makeNullable(TypeRefBase type) {
        return type.makeNullableAsSpecified(true);
    }

    /** Key-press feedback: a short vibration on the key when the click-vibrate setting is on. */
    public static void recordKey(android.view.View key) {
        // Read on every key press, so a settings change applies from the next key.
        if (ConfigHolder.current().getClickVibrate()) {
            key.performHapticFeedback(android.view.HapticFeedbackConstants.KEYBOARD_TAP);
        }
    }

    /**
     * The HapticFeedbackConstants value for type on this SDK; fallback where the platform has no
     * constant for it (CONFIRM needs API 30).
     */
    public static int hapticFeedbackCode(HapticType type, int sdk, int fallback) {
        switch (type) {
            case CONFIRM:
                // Below API 30 the device has no CONFIRM constant, so fallback is returned
                // instead.
                return sdk >= 30 ? android.view.HapticFeedbackConstants.CONFIRM : fallback;
            case LONG_PRESS:
                return android.view.HapticFeedbackConstants.LONG_PRESS;
            case KEY_TAP:
                return android.view.HapticFeedbackConstants.KEYBOARD_TAP;
            // Any other HapticType gets fallback.
            default:
                return fallback;
        }
    }
}
