/*
 * An immutable description of one setting: its ConfigKeys key, default value, tier, validator and
 * whether it can be previewed. Equality, hashing and text all cover the five fields. The int
 * constructor reads flags from a bitmask. Bit 8 replaces the given validator with
 * DefaultValidator(3), and bit 16 clears previewable. For example, i = 24 gives the default
 * validator and previewable false, and i = 0 keeps the validator and gives true.
 */
package unnamed;

import com.selritor.loginputandroid.ime.constant.ConfigKeys;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigSpec {
    public final ConfigKeys key;
    public final Object defaultValue;
    public final BindingKind entitlement;
    public final ItemListener validate;
    public final boolean previewable;

    public ConfigSpec(ConfigKeys key, Object defaultValue, BindingKind entitlement, ItemListener validate, int i) {
        this(
                key,
                defaultValue,
                entitlement,
                (i & 8) != 0 ? new DefaultValidator(3) : validate,
                (i & 16) == 0);
    }

    public ConfigSpec(ConfigKeys key, Object defaultValue, BindingKind entitlement, ItemListener validate, boolean previewable) {
       // getClass() throws NullPointerException, so key and validate must not be null;
       // defaultValue may be null.
       key.getClass();
       validate.getClass();
       this.key = key;
       this.defaultValue = defaultValue;
       this.entitlement = entitlement;
       this.validate = validate;
       this.previewable = previewable;
    }

    /** The tier, as Kotlin callers name it. */
    public final BindingKind getTier() {
        return entitlement;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfigSpec)) {
            return false;
        }
        ConfigSpec otherSpec = (ConfigSpec) other;
        // key and entitlement are compared by identity, while defaultValue and validate use the
        // null-aware Intrinsics.areEqual.
        if (this.key != otherSpec.key) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultValue, otherSpec.defaultValue)) {
            return false;
        }
        if (this.entitlement != otherSpec.entitlement) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validate, otherSpec.validate)) {
            return false;
        }
        return this.previewable == otherSpec.previewable;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with a factor of 31 each. A null defaultValue
        // adds 0, and the boolean adds 1231 or 1237, the same values as Boolean.hashCode.
        int result = key.hashCode() * 31;
        Object obj = defaultValue;
        int hashCode = (entitlement.hashCode() + ((result + (obj == null ? 0 : obj.hashCode())) * 31)) * 31;
        return ((hashCode + validate.hashCode()) * 31) + (previewable ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ConfigSpec(key=" + key
                + ", defaultValue=" + defaultValue
                + ", entitlement=" + entitlement
                + ", validate=" + validate
                + ", previewable=" + previewable
                + ")";
    }
}
