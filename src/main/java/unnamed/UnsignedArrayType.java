/*
 * Maps each Kotlin unsigned array class to its fully qualified name; for example,
 * kotlin/UByteArray becomes kotlin.UByteArray.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public enum UnsignedArrayType {
    UBYTEARRAY(ClassId.Companion.fromString("kotlin/UByteArray", false)),
    USHORTARRAY(ClassId.Companion.fromString("kotlin/UShortArray", false)),
    UINTARRAY(ClassId.Companion.fromString("kotlin/UIntArray", false)),
    ULONGARRAY(ClassId.Companion.fromString("kotlin/ULongArray", false));

    public final FqName classId;

    UnsignedArrayType(ClassId source) {
        // Only the name is kept, not the ClassId passed in.
        this.classId = source.asSingleFqName();
    }
}
