package unnamed;

/** A host of content that actions run against; holder has its current content. */
public final class HostContext {
    /**
     * Stores the given slot itself, so later content changes in it are seen here.
     */
    public final ContentSlot holder;

    public HostContext(ContentSlot holder) {
        this.holder = holder;
    }
}
