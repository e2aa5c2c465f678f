/*
 * Builds, once at class load, the table that maps a type key to the serializer singleton for that
 * type, and publishes it as TYPE_CODECS. Every key comes from ProviderHolder.provider. Entries go
 * into a local TypeMap: first String, the primitives and their arrays, the unsigned scalar types,
 * Unit and Void. Then come six types that are registered only if their classes can be loaded.
 * build runs once, after the last put.
 */
package unnamed;

import kotlin.Unit;

/**
 * Registered codecs for each serializable type.
 */
public abstract class TypeCodecRegistry {

  /**
   * Assigned once, at the end of the static block.
   */
  public static final TypeMap TYPE_CODECS;

  static {
    final TypeMap builder = new TypeMap();

    final ClassLookup provider = ProviderHolder.provider;
    builder.put(provider.keyOf(String.class), StringSerializer.INSTANCE);
    builder.put(provider.keyOf(char.class), CharSerializer.instance);
    builder.put(provider.keyOf(char[].class), CharArraySerializer.INSTANCE);
    builder.put(provider.keyOf(double.class), DoubleSerializer.INSTANCE);
    builder.put(provider.keyOf(double[].class), DoubleArraySerializer.INSTANCE);
    builder.put(provider.keyOf(float.class), FloatSerializer.INSTANCE);
    builder.put(provider.keyOf(float[].class), FloatArraySerializer.INSTANCE);
    builder.put(provider.keyOf(long.class), LongSerializer.INSTANCE);
    builder.put(provider.keyOf(long[].class), LongArraySerializer.INSTANCE);
    builder.put(provider.keyOf(UnsignedLong.class), UnsignedLongSerializer.INSTANCE);
    builder.put(provider.keyOf(int.class), IntSerializer.INSTANCE);
    builder.put(provider.keyOf(int[].class), IntArraySerializer.INSTANCE);
    builder.put(provider.keyOf(UnsignedInt.class), UnsignedIntSerializer.INSTANCE);
    builder.put(provider.keyOf(short.class), ShortSerializer.INSTANCE);
    builder.put(provider.keyOf(short[].class), ShortArraySerializer.INSTANCE);
    builder.put(provider.keyOf(UnsignedShort.class), UnsignedShortSerializer.INSTANCE);
    builder.put(provider.keyOf(byte.class), ByteSerializer.INSTANCE);
    builder.put(provider.keyOf(byte[].class), ByteArraySerializer.INSTANCE);
    builder.put(provider.keyOf(UnsignedByte.class), UnsignedByteSerializer.INSTANCE);
    builder.put(provider.keyOf(boolean.class), BooleanSerializer.INSTANCE);
    builder.put(provider.keyOf(boolean[].class), BooleanArraySerializer.INSTANCE);
    builder.put(provider.keyOf(Unit.class), ProtoHolder.INSTANCE);
    builder.put(provider.keyOf(Void.class), VoidSerializer.INSTANCE);

    // The following types may be missing at run time; they are then left out.
    try {
      // Both the key and the companion are obtained before put, so a missing class throws before
      // any entry for it is added.
      TypeKey durationKey = provider.keyOf(DurationValue.class);
      // Reading the companion loads the class before it is registered.
      DurationValueCompanion companion = DurationValue.companion;
      builder.put(durationKey, DurationValueSerializer.INSTANCE);
    } catch (NoClassDefFoundError e) {}
    // Each optional type has its own try, so a missing class drops only its own entry.
    try {
      builder.put(provider.keyOf(UnsignedLongArray.class), UnsignedLongArraySerializer.INSTANCE);
    } catch (NoClassDefFoundError e) {}
    try {
      builder.put(provider.keyOf(UnsignedIntArray.class), UnsignedIntArraySerializer.INSTANCE);
    } catch (NoClassDefFoundError e) {}
    try {
      builder.put(provider.keyOf(UnsignedShortArray.class), UnsignedShortArraySerializer.INSTANCE);
    } catch (NoClassDefFoundError e) {}
    try {
      builder.put(provider.keyOf(UnsignedByteArray.class), UnsignedByteArraySerializer.INSTANCE);
    } catch (NoClassDefFoundError e) {}
    try {
      builder.put(provider.keyOf(AbstractSortable.class), AbstractSortableSerializer.INSTANCE);
    } catch (NoClassDefFoundError e) {}

    // The builder stays local and is converted only after the last put, so other code sees only
    // the finished table.
    TYPE_CODECS = builder.build();
  }
}
