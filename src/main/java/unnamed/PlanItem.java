package unnamed;

/**
 * One row of the plan picker: the plan's name, whether it is the one in use, and whether the row
 * shows an action button.
 */
public final class PlanItem {
    public final String plan;
    public final boolean selected;
    /**
     * Independent of selected: the row in use may still show no button.
     */
    public final boolean hasAction;

    public PlanItem(String plan, boolean selected, boolean hasAction) {
        this.plan = plan;
        this.selected = selected;
        this.hasAction = hasAction;
    }
}
