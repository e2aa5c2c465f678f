package unnamed;

/** The shared ErrorHolder. */
public final class ErrorSink {
    public static final ErrorHolder holder = new ErrorHolder();

    private ErrorSink() {
    }
}
