package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Scope that contributes nothing unless a subclass overrides the lookups.
 */
public abstract class EmptyDescriptorScope implements DescriptorScope {
    @Override
    public Classifier getContributedClassifier(Name name, LocationKind locationKind) {
        return null;
    }

    @Override
    public Collection getContributedDescriptors(KindFilter kindFilter, ItemListener itemListener) {
        return EmptyItems.INSTANCE;
    }

    @Override
    public Collection getContributedFunctions(Name name, LocationKind locationKind) {
        return EmptyItems.INSTANCE;
    }

    @Override
    public Set getFunctionNames() {
        // Names come from getContributedDescriptors, so overriding it alone fills this set; order
        // is kept and duplicates collapse.
        Iterable contributedDescriptors = getContributedDescriptors(KindFilter.FUNCTIONS, NameFilters.ALL);
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (Object obj : contributedDescriptors) {
            if (obj instanceof NamedMember) {
                linkedHashSet.add(((NamedMember) obj).getName());
            }
        }
        return linkedHashSet;
    }

    @Override
    public Collection getContributedVariables(Name name, LocationKind locationKind) {
        return EmptyItems.INSTANCE;
    }

    @Override
    public Set getVariableNames() {
        // Same derivation as function names, filtered to variables.
        Iterable contributedDescriptors = getContributedDescriptors(KindFilter.VARIABLES, NameFilters.ALL);
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (Object obj : contributedDescriptors) {
            if (obj instanceof NamedMember) {
                linkedHashSet.add(((NamedMember) obj).getName());
            }
        }
        return linkedHashSet;
    }

    @Override
    public Set getClassifierNames() {
        // Returns null rather than an empty set, so callers must handle null.
        return null;
    }
}
