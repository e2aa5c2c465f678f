package unnamed;

import java.util.HashSet;

/**
 * A component in the dependency graph with its edges in both directions.
 */
public final class ComponentNode {
    public final Component component;
    /**
     * Edges are kept both ways: a node added here must also list this node among its dependents.
     */
    public final HashSet<ComponentNode> dependencies = new HashSet<>();
    public final HashSet<ComponentNode> dependents = new HashSet<>();

    public ComponentNode(Component component) {
        this.component = component;
    }
}
