package unnamed;

/** Long press on an edge key: move the keyboard to one side (one-handed mode). */
public final class SideSwitchAction implements LongPressAction {
    public final Side side;
    public final boolean animate;

    public SideSwitchAction(Side side, boolean animate) {
        this.side = side;
        this.animate = animate;
    }

    @Override
    public String toString() {
        // Lists both fields; with no equals override, actions compare by identity.
        return "SideSwitchAction(side=" + side + ", animate=" + animate + ")";
    }
}
