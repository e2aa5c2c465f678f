/*
 * Checked exception that carries a message and a cause, both passed to Exception.
 */
package unnamed;

public final class WrappedException extends Exception {
    public WrappedException(final String s, final Throwable t) {
        super(s, t);
    }
}
