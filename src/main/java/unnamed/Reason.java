package unnamed;

/**
 * Why something ended, as passed to a p52 handler.
 */
public final class Reason {
}
