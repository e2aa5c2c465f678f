package unnamed;

/**
 * Serializer whose descriptor names the Kotlin Long type.
 */
public final class LongSerializer implements c31 {
   public static final LongSerializer INSTANCE = new LongSerializer();
   public static final vv1 descriptor;

   static {
      descriptor = new vv1("kotlin.Long", qv1.u);
   }

   @Override
   public final ja2 a() {
      return LongSerializer.descriptor;
   }
}
