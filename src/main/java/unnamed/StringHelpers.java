package unnamed;

/** String helpers used by value classes. */
public final class StringHelpers {
    private StringHelpers() {
    }

    /**
     * One step of a field-by-field hash: adds the string's hash (0 for null) to the running value
     * and multiplies by the factor.
     */
    public static int hashStep(String value, int running, int factor) {
        return (running + (value == null ? 0 : value.hashCode())) * factor;
    }
}
