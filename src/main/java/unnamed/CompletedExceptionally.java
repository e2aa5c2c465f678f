/*
 * Holds a failure cause plus a handled flag stored as a volatile int, 1 for handled and 0
 * otherwise; OFFSET is that flag's field offset for Unsafe-based access.
 */
package unnamed;

public class CompletedExceptionally {

    /** base class for a completed state that carries an exception as its result */
    public static final long OFFSET;
    public final Throwable cause;
    private volatile int _handled$volatile;

    static {
        try {
            OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(CompletedExceptionally.class.getDeclaredField("_handled$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public CompletedExceptionally(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append('[');
        sb.append(this.cause);
        sb.append(']');
        return sb.toString();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
