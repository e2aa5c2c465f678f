package unnamed;

/**
 * A suspended caller waiting to be resumed once its slot is released.
 */
public interface SuspendedCall {
}
