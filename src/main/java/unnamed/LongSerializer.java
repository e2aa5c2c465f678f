/*
 * Singleton serializer for Long whose shared descriptor is a primitive "kotlin.Long" descriptor of
 * kind LONG.
 */
package unnamed;

public final class LongSerializer implements KSerializer<Long> {
   public static final LongSerializer INSTANCE = new LongSerializer();
   public static final PrimitiveSerialDescriptor descriptor;

   static {
      descriptor = new PrimitiveSerialDescriptor("kotlin.Long", SerialKind.LONG);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return LongSerializer.descriptor;
   }
}
