package unnamed;

/**
 * Handles the tasks of a connection; it declares no members of its own.
 */
public interface TaskHandler {
}
