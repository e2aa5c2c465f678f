package unnamed;

/**
 * Callback that receives a point (x, y).
 */
public interface BiCallback {
    /**
     * x comes first, then y. Swapping the arguments swaps the axes.
     */
    void invoke(int x, int y);
}
