package unnamed;

/**
 * The property a lazy delegate serves.
 */
public interface PropertyDelegate {
    String getName();
}
