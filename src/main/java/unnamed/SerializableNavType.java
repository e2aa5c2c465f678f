/*
 * Navigation argument type for values of a Serializable class, stored in a Bundle under a key. The
 * one-argument constructor allows nulls and rejects enum classes, while the two-argument one
 * disallows nulls and accepts enums. Both reject classes that are not Serializable. get and put
 * move values in and out of the Bundle, and equality depends only on the value class.
 */
package unnamed;

import androidx.navigation.NavType;
import android.os.Bundle;

import java.io.Serializable;

public class SerializableNavType extends NavType {
    /**
     * The class every put value is checked against; it also supplies the type name.
     */
    public final Class valueType;

    /**
     * Passes true to NavType, allowing null values. A non-Serializable or enum class sends control
     * to TypeChecks.fail, and the following throw null raises NullPointerException if fail
     * returns, so construction never completes for such classes.
     */
    public SerializableNavType(Class cls) {
        super(true);
        if (Serializable.class.isAssignableFrom(cls)) {
            if (cls.isEnum()) {
                TypeChecks.fail(cls, " is an Enum. You should use EnumType instead.");
                throw null;
            }
            this.valueType = cls;
            return;
        }
        TypeChecks.fail(cls, " does not implement Serializable.");
        throw null;
    }

    @Override // androidx.navigation.NavType
    public final Object get(Bundle bundle, String str) {
        // These getClass calls throw NullPointerException for a null bundle or key.
        bundle.getClass();
        str.getClass();
        // A stored value of a non-Serializable type fails this cast with ClassCastException, and a
        // missing key gives null.
        return (Serializable) bundle.get(str);
    }

    @Override // androidx.navigation.NavType
    public String getName() {
        return this.valueType.getName();
    }

    @Override // androidx.navigation.NavType
    public final void put(Bundle bundle, String str, Object obj) {
        Serializable serializable = (Serializable) obj;
        str.getClass();
        serializable.getClass();
        // Throws ClassCastException when the value is not an instance of valueType, before
        // anything is written to the bundle.
        this.valueType.cast(serializable);
        bundle.putSerializable(str, serializable);
    }

    @Override // androidx.navigation.NavType
    public Serializable parseValue(String str) {
        str.getClass();
        // Always throws, so this type cannot take a default value parsed from a string.
        throw new UnsupportedOperationException("Serializables don't support default values.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SerializableNavType)) {
            return false;
        }
        // The nullability flag is not compared, so instances built by either constructor for the
        // same class are equal.
        return this.valueType.equals(((SerializableNavType) obj).valueType);
    }

    @Override
    public final int hashCode() {
        return this.valueType.hashCode();
    }

    /**
     * Passes false to NavType, so nulls are not allowed; the int is ignored and enum classes are
     * accepted.
     */
    public SerializableNavType(Class cls, int i) {
        super(false);
        if (Serializable.class.isAssignableFrom(cls)) {
            this.valueType = cls;
            return;
        }
        TypeChecks.fail(cls, " does not implement Serializable.");
        throw null;
    }
}
