package unnamed;

import java.util.Set;

/**
 * A component that provides types and depends on others. Kind 0 is a single provider.
 */
public final class Component {
    public final Set<Class> providedTypes;
    public final Set<Dependency> dependencies;
    public final int kind;

    public Component(Set<Class> providedTypes, Set<Dependency> dependencies, int kind) {
        this.providedTypes = providedTypes;
        this.dependencies = dependencies;
        this.kind = kind;
    }

    @Override
    public String toString() {
        // For logs, e.g. Component<[class X]>{0, deps=[]}: the provided types, the kind, then the
        // dependencies.
        return "Component<" + providedTypes + ">{" + kind + ", deps=" + dependencies + "}";
    }
}
