package unnamed;

/** Argument checks on types: a failed check throws IllegalArgumentException. */
public final class TypeChecks {
    private TypeChecks() {
    }

    /** Throws with the type followed by the message, e.g. "class a.B does not implement Serializable." */
    public static void fail(Class type, String message) {
        // The message is appended right after the type's text, so it should start with a space.
        throw new IllegalArgumentException(type + message);
    }
}
