package unnamed;

/** A node of the host's content that actions are bound to; its name tells it apart in logs. */
public final class TargetNode {
    public final String name;

    public TargetNode(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Only the name shows, so log lines can tell nodes apart.
        return "TargetNode(" + name + ")";
    }
}
