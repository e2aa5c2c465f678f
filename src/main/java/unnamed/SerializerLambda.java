package unnamed;

/**
 * One of the serialization functions of a key type, chosen by kind: 14 builds the primitive, 15
 * parses parameters, 16 serializes a key, 17 parses a key.
 */
public final class SerializerLambda {
    /**
     * Expected in 14 to 17; the class doc lists each.
     */
    public final int kind;

    public SerializerLambda(int kind) {
        this.kind = kind;
    }
}
