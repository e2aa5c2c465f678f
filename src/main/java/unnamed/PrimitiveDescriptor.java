/*
 * Holds a serial name that is checked once at construction; getSerialName returns it unchanged and
 * toString wraps it as PrimitiveDescriptor(name).
 */
package unnamed;

/**
 * Descriptor of a built-in value, known by its serial name.
 */
public class PrimitiveDescriptor implements SerialDescriptor {
    public final String serialName;

    public PrimitiveDescriptor(String serialName) {
        // A name such as "  " trims to empty and is rejected; a null name throws
        // NullPointerException from trim instead.
        if (serialName.trim().isEmpty()) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        this.serialName = serialName;
    }

    @Override
    public String getSerialName() {
        return this.serialName;
    }

    @Override
    public String toString() {
        return "PrimitiveDescriptor(" + this.serialName + ")";
    }
}
