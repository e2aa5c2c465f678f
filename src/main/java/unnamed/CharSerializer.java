/*
 * Stateless Character serializer whose single shared descriptor is a primitive named kotlin.Char
 * of kind CHAR.
 */
package unnamed;

public final class CharSerializer implements KSerializer<Character> {

    // singleton: stateless
    public static final CharSerializer instance = new CharSerializer();

    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor(
            "kotlin.Char",
            SerialKind.CHAR
    );

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
