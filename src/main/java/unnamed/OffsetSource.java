package unnamed;

/**
 * Gives the current offset that OffsetAdjuster shifts anchors back by.
 */
public interface OffsetSource {
    /**
     * Anchors are shifted back by the value returned here.
     */
    int getOffset();
}
