package unnamed;

/**
 * The owner a target is created for.
 */
public interface TargetOwner {
}
