package unnamed;

/** A runtime failure with a message. */
public final class qy extends RuntimeException {
    public qy(String message) {
        // Unchecked, so throwing it needs no throws clause; the message is kept as given.
        super(message);
    }
}
