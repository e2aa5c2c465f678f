package unnamed;

/**
 * Makes error types: types that stand for something that could not be resolved.
 */
public final class ErrorFactory {
    private ErrorFactory() {}

    public static TypeRefBase create(ErrorCode code, String... args) {
        // Error types start non-nullable; too few args for the format throw
        // MissingFormatArgumentException.
        return new ErrorTypeRef(String.format(code.message, (Object[]) args), false);
    }
}
