package unnamed;

/**
 * Primitive descriptor that also names the primitive kind of the value.
 */
public final class PrimitiveSerialDescriptor extends PrimitiveDescriptor {
    public final PrimitiveKind kind;

    public PrimitiveSerialDescriptor(String serialName, PrimitiveKind kind) {
        // The parent constructor rejects a blank name before kind is set.
        super(serialName);
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "PrimitiveDescriptor(" + this.serialName + ", " + this.kind + ")";
    }
}
