package unnamed;

/**
 * A name that is withheld when it matches the given renderer.
 */
public interface NameRule {
    /**
     * True when this name must be withheld for renderer.
     */
    boolean matches(NameRenderer renderer);

    String getName();
}
