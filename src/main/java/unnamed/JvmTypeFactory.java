/*
 * Single shared factory whose two methods wrap a primitive kind or an internal class name in a new
 * JvmType.
 */
package unnamed;

/** Makes JvmType values. */
public final class JvmTypeFactory {
    public static final JvmTypeFactory INSTANCE = new JvmTypeFactory();

    private JvmTypeFactory() {
    }

    public JvmType createPrimitive(PrimitiveKind kind) {
        return new JvmPrimitiveType(kind);
    }

    public JvmType createObject(String internalName) {
        return new JvmObjectType(internalName);
    }
}
