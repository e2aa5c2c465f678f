/*
 * Wraps one primitive kind and reports that kind's own descriptor string as its JVM descriptor.
 */
package unnamed;

/** A JVM primitive type. */
public final class JvmPrimitiveType extends JvmType {
    public final PrimitiveKind kind;

    public JvmPrimitiveType(PrimitiveKind kind) {
        this.kind = kind;
    }

    @Override
    public String descriptor() {
        return kind.descriptor;
    }
}
