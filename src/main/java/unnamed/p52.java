package unnamed;

/**
 * Handles the reason something ended (see {@link ResultForwarder}, kind 2).
 */
public interface p52 {
    void C(Reason reason);
}
