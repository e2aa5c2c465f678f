package unnamed;

/**
 * The fragment a target is created for.
 */
public interface FragmentInfo {
}
