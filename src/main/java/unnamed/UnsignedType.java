package unnamed;

/**
 * Each array class id shares the package and appends "Array", for example UInt -> UIntArray.
 */
public enum UnsignedType {
  UBYTE(AppUtils.parseClassId("kotlin/UByte", false)),
  USHORT(AppUtils.parseClassId("kotlin/UShort", false)),
  UINT(AppUtils.parseClassId("kotlin/UInt", false)),
  ULONG(AppUtils.parseClassId("kotlin/ULong", false));


  public final ClassIdOwner classId;
  public final SimpleName shortClassName;
  public final ClassIdOwner arrayClassId;

  private UnsignedType(ClassIdOwner classId) {
    this.classId = classId;
    this.shortClassName = classId.getShortClassName();
    this.arrayClassId = new ClassIdOwner(classId.packageName, SimpleName.of(shortClassName.asString() + "Array"));
  }
}
