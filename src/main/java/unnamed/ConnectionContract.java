package unnamed;

/**
 * Base contract of a connection handler; it declares no members.
 */
public interface ConnectionContract {
}
