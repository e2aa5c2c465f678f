package unnamed;

/** What a finished swipe does: kind 0 nothing, else remove the row from the owner's list. */
public final class TouchCallback {
    public final int kind;
    /**
     * The object whose list the swiped row is removed from.
     */
    public final Object owner;

    public TouchCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
