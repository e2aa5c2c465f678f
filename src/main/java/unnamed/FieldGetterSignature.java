/*
 * Describes a field as the JVM signature of its getter: the getter name from JvmAbi, an empty
 * parameter list, then the field type's descriptor.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi;
import java.lang.reflect.Field;

public final class FieldGetterSignature extends RuntimeSupport {
    public final Field field;

    public FieldGetterSignature(Field field) {
        super(0);
        this.field = field;
    }

    @Override
    public final String describeMethod() {
        Field field = this.field;
        String name = field.getName();
        name.getClass();
        String getterName = JvmAbi.getterName(name);
        StringBuilder signatureBuilder = new StringBuilder(getterName).append("()");
        Class type = field.getType();
        type.getClass();
        // Example: an int field named count gives getCount()I.
        return signatureBuilder.append(ReflectClassUtilKt.getDesc(type)).toString();
    }
}
