package unnamed;

/**
 * One declared dependency: its type, how many (multiplicity 2: a set) and how it is injected (0
 * directly, 2 deferred, otherwise through a provider).
 */
public final class DependencySpec {
    public final Class type;
    public final int multiplicity;
    public final int injection;

    public DependencySpec(Class type, int multiplicity, int injection) {
        this.type = type;
        this.multiplicity = multiplicity;
        this.injection = injection;
    }

    @Override
    public boolean equals(Object other) {
        // Class is compared by identity: the same class name from two class loaders gives two
        // different specs.
        return other instanceof DependencySpec && ((DependencySpec) other).type == type
                && ((DependencySpec) other).multiplicity == multiplicity && ((DependencySpec) other).injection == injection;
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal specs hash alike.
        return (type.hashCode() * 31 + multiplicity) * 31 + injection;
    }
}
