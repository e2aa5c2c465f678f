package unnamed;

/** An internal error, identified by its code. */
public final class ku extends RuntimeException {
    public final int code;

    public ku(int code) {
        super("internal error " + code);
        this.code = code;
    }
}
