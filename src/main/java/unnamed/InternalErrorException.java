package unnamed;

/** An internal error, identified by its code. */
public final class InternalErrorException extends RuntimeException {
    public final int code;

    public InternalErrorException(int code) {
        // The message repeats the code, so logs show it without reading the field.
        super("internal error " + code);
        this.code = code;
    }
}
