package unnamed;

/**
 * Descriptor of a built-in value that also names its serial kind; null where the value has none of
 * these kinds.
 */
public final class PrimitiveSerialDescriptor extends PrimitiveDescriptor {
    public final SerialKind kind;

    public PrimitiveSerialDescriptor(String serialName, SerialKind kind) {
        super(serialName);
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "PrimitiveDescriptor(" + this.serialName + ", " + this.kind + ")";
    }
}
