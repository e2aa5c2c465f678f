package unnamed;

/**
 * Why something ended, as passed to a ReasonHandler.
 */
public final class Reason {
}
