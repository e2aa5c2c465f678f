/*
 * Each constant holds the ClassId of a Kotlin unsigned type, its short name, and a derived array
 * ClassId, all computed once in the constructor.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

public enum UnsignedType {
  UBYTE(ClassId.Companion.fromString("kotlin/UByte", false)),
  USHORT(ClassId.Companion.fromString("kotlin/UShort", false)),
  UINT(ClassId.Companion.fromString("kotlin/UInt", false)),
  ULONG(ClassId.Companion.fromString("kotlin/ULong", false));


  public final ClassId classId;
  public final Name shortClassName;
  public final ClassId arrayClassId;

  private UnsignedType(ClassId classId) {
    this.classId = classId;
    this.shortClassName = classId.getShortClassName();
    // The array id stays in the same package and appends "Array" to the short name; for example,
    // kotlin/UInt gives kotlin/UIntArray.
    this.arrayClassId = new ClassId(classId.getPackageFqName(), Name.identifier(shortClassName.asString() + "Array"));
  }
}
