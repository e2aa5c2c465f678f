package unnamed;

/** Holds a host's current content (a ContentRef once it is shown). */
public final class ContentSlot {
    /**
     * Typed Object, so it may hold null before content is shown.
     */
    public Object content;

    public ContentSlot(Object content) {
        this.content = content;
    }
}
