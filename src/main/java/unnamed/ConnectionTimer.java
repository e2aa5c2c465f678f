package unnamed;

/**
 * A timer of a connection (idle or keep-alive); it declares no members of its own.
 */
public interface ConnectionTimer {
}
