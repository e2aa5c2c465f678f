/*
 * Value object for a thrown outcome, equal to another FailureResult when both hold equal
 * exceptions, null included.
 */
package unnamed;

/** The outcome of an attempt that threw: holds what was thrown. */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FailureResult && java.util.Objects.equals(exception, ((FailureResult) other).exception);
    }

    @Override
    public int hashCode() {
        // A null exception hashes to 0, in line with equals, which treats two nulls as equal.
        return exception == null ? 0 : exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
