package unnamed;

import com.selritor.loginputandroid.ime.constant.ConfigKeys;

import kotlin.reflect.KMutableProperty0;

/**
 * One registry entry: a ConfigManager property, its spec (key, default, tier, validator,
 * previewable), and an optional legacy key whose stored value is read through legacyTransform
 * when the current key has none. Kotlin code knows it as ConfigBinding.
 */
public final class ConfigEntry {
    /**
     * Edits are matched to this entry by key.equals when ComparatorAdapter sorts them.
     */
    public final KMutableProperty0 key;
    public final ConfigSpec spec;
    /**
     * Null for entries that have no legacy key, as built by entry() in ConfigRegistry.
     */
    public final ConfigKeys legacyKey;
    public final ItemListener legacyTransform;

    public ConfigEntry(KMutableProperty0 key, ConfigSpec spec, ConfigKeys legacyKey, ItemListener legacyTransform) {
        this.key = key;
        this.spec = spec;
        this.legacyKey = legacyKey;
        this.legacyTransform = legacyTransform;
    }

    /**
     * Runs a value through the entry's validator, giving the value that is actually stored for
     * that key.
     */
    public static Object coerceValue(ConfigEntry binding, Object value) {
        // The validator may clamp or convert, so use the returned value, not the argument.
        return binding.spec.validate.invoke(value);
    }

    /** The bound property (the same as key). */
    public KMutableProperty0 getProperty() {
        return key;
    }

    /** The spec (the same as spec). */
    public ConfigSpec getConfig() {
        return spec;
    }
}
