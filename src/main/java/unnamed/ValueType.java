package unnamed;

/**
 * The type of an annotation argument's value ({@link ProtoMessage}), by its number on the wire.
 */
public enum ValueType {
    BYTE, CHAR, SHORT, INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, CLASS, ENUM, ANNOTATION, ARRAY;

    /**
     * The wire number is the ordinal, so new constants may only be added at the end.
     */
    public final int number = ordinal();

    /** The type of that number, or null for a number this version does not know. */
    public static ValueType fromNumber(int number) {
        ValueType[] types = values();
        // Negative or too-large numbers give null instead of throwing.
        return number >= 0 && number < types.length ? types[number] : null;
    }
}
