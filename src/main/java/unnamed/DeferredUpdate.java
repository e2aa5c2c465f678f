package unnamed;

/**
 * A move in a list diff whose other end is not reached yet: the item's position in its own list,
 * its current position while the updates are dispatched, and whether it was seen as a removal.
 */
public final class DeferredUpdate {
    public final int position;
    /**
     * The only mutable field; position and removal stay fixed once the move is recorded.
     */
    public int currentPosition;
    public final boolean removal;

    public DeferredUpdate(int position, int currentPosition, boolean removal) {
        this.position = position;
        this.currentPosition = currentPosition;
        this.removal = removal;
    }
}
