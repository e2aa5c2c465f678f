package unnamed;

/**
 * A path that only narrows the clip of the nodes drawn after it in its group.
 */
public final class ClipPathElement extends VectorPath {
    public ClipPathElement() {
    }

    /**
     * Copies through the VectorPath copy constructor; this class adds no state of its own.
     */
    public ClipPathElement(ClipPathElement copy) {
        super(copy);
    }
}
