package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * An enum entry used as an annotation argument: the enum class and the entry's name.
 */
public final class EnumValue {
    public final ClassRef enumClass;
    public final Name entryName;

    public EnumValue(ClassRef enumClass, Name entryName) {
        this.enumClass = enumClass;
        this.entryName = entryName;
    }

    @Override
    public String toString() {
        // Renders as the relative class name, a dot and the entry name, e.g. Color.RED.
        return enumClass.relativeClassName + "." + entryName;
    }
}
