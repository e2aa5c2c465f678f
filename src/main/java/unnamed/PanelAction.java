package unnamed;

/** Opens a panel of the keyboard: 0 questions and answers, 1 word splitting, 2 clipboard, 3 small dictionary, 4 quick settings. */
public final class PanelAction extends Action {
    public final int panel;

    public PanelAction(int panel) {
        // The number is not range-checked, so values outside 0..4 are stored as they are.
        this.panel = panel;
    }

    @Override
    public boolean equals(Object other) {
        // Two actions are equal when they open the same panel; hashCode matches this.
        return this == other || (other instanceof PanelAction && ((PanelAction) other).panel == panel);
    }

    @Override
    public int hashCode() {
        return panel;
    }

    @Override
    public String toString() {
        return "PanelAction(panel=" + panel + ")";
    }
}
