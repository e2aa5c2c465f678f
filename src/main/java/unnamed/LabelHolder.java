package unnamed;

/**
 * Holds the current label; setLabel replaces it.
 */
public final class LabelHolder {
    /**
     * Volatile, so a label set on one thread is seen by readers on others. It starts empty.
     */
    public volatile String label = "";

    public void setLabel(String label) {
        this.label = label;
    }
}
