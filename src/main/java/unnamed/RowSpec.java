package unnamed;

/** The label texts of a row of buttons LayoutBinder builds. */
public final class RowSpec {
    /**
     * Stored as passed, not copied, so later changes to the array show here.
     */
    public final String[] labels;

    public RowSpec(String[] labels) {
        this.labels = labels;
    }
}
