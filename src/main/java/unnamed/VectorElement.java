package unnamed;

/**
 * A node of a vector drawing's tree: a group or a path.
 */
public abstract class VectorElement {
    /**
     * May be null; only named nodes go into a copy's name map.
     */
    public String name;
}
