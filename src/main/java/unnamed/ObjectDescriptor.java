package unnamed;

/**
 * Descriptor of the serial form of a singleton object: only its serial name.
 */
public final class ObjectDescriptor implements SerialDescriptor, ProvidedValue {
    public final String serialName;

    public ObjectDescriptor(String serialName) {
        this.serialName = serialName;
    }

    @Override
    public String getSerialName() {
        return serialName;
    }

    @Override
    public String toString() {
        // The name followed by "()", e.g. "Unit()"; no elements are listed.
        return serialName + "()";
    }
}
