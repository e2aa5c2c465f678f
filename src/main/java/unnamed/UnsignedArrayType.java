package unnamed;

/**
 * Unsigned array kinds, each tied to the class id of its array type.
 */
public enum UnsignedArrayType {
    UBYTEARRAY(AppUtils.parseClassId("kotlin/UByteArray", false)),
    USHORTARRAY(AppUtils.parseClassId("kotlin/UShortArray", false)),
    UINTARRAY(AppUtils.parseClassId("kotlin/UIntArray", false)),
    ULONGARRAY(AppUtils.parseClassId("kotlin/ULongArray", false));

    public final QualifiedName classId;

    UnsignedArrayType(ClassReference source) {
        this.classId = source.toQualifiedName();
    }
}
