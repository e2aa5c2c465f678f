package unnamed;

/** The content of a host: the node its actions target. */
public final class ContentRef {
    public final TargetNode target;

    /**
     * Fixed at construction; another target needs a new ContentRef.
     */
    public ContentRef(TargetNode target) {
        this.target = target;
    }
}
