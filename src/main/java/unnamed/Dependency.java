package unnamed;

/**
 * A component's dependency on a type: cardinality 2 means a set; injection 0 means direct.
 */
public final class Dependency {
    public final Class<?> type;
    public final int cardinality;
    public final int injection;

    public Dependency(Class<?> type, int cardinality, int injection) {
        this.type = type;
        this.cardinality = cardinality;
        this.injection = injection;
    }

    @Override
    public String toString() {
        // For example, Dependency{type=class X, cardinality=2, injection=0} for a directly
        // injected set.
        return "Dependency{type=" + type + ", cardinality=" + cardinality + ", injection=" + injection + "}";
    }
}
