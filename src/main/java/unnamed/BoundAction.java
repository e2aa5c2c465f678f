package unnamed;

/** An action bound to the node it acts on. */
public final class BoundAction {
    public final TargetNode target;
    public final Action2 action;

    /**
     * Neither field is checked for null.
     */
    public BoundAction(TargetNode target, Action2 action) {
        this.target = target;
        this.action = action;
    }
}
