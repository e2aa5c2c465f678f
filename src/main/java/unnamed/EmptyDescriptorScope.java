/*
 * Base MemberScope in which classifier, function, variable and descriptor lookups all come back
 * empty, or null for classifiers. The function and variable name sets are derived from
 * getContributedDescriptors, so a subclass that overrides only that method also changes both name
 * sets. getClassifierNames returns null instead of a set.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Named;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class EmptyDescriptorScope implements MemberScope {
    @Override
    public ClassifierDescriptor getContributedClassifier(Name name, LookupLocation locationKind) {
        // Null here means no classifier of that name is found in this scope.
        return null;
    }

    @Override
    public Collection getContributedDescriptors(DescriptorKindFilter kindFilter, Function1 itemListener) {
        return EmptyList.INSTANCE;
    }

    @Override
    public Collection getContributedFunctions(Name name, LookupLocation locationKind) {
        return EmptyList.INSTANCE;
    }

    @Override
    public Set getFunctionNames() {
        // With the base getContributedDescriptors this iterates an empty list and yields an empty
        // set. Descriptors that are not Named are skipped, and the LinkedHashSet keeps first-seen
        // order while dropping duplicate names.
        Iterable contributedDescriptors = getContributedDescriptors(DescriptorKindFilter.FUNCTIONS, MemberScope.Companion.getALL_NAME_FILTER());
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (Object obj : contributedDescriptors) {
            if (obj instanceof Named) {
                linkedHashSet.add(((Named) obj).getName());
            }
        }
        return linkedHashSet;
    }

    @Override
    public Collection getContributedVariables(Name name, LookupLocation locationKind) {
        return EmptyList.INSTANCE;
    }

    @Override
    public Set getVariableNames() {
        // Same derivation as getFunctionNames, filtered to variable descriptors.
        Iterable contributedDescriptors = getContributedDescriptors(DescriptorKindFilter.VARIABLES, MemberScope.Companion.getALL_NAME_FILTER());
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (Object obj : contributedDescriptors) {
            if (obj instanceof Named) {
                linkedHashSet.add(((Named) obj).getName());
            }
        }
        return linkedHashSet;
    }

    @Override
    public Set getClassifierNames() {
        // Returns null rather than an empty set, so callers must handle a missing answer.
        return null;
    }

    @Override
    public void recordLookup(Name name, LookupLocation location) {
        // The interface's own default: a lookup is recorded by asking for the functions of that name.
        MemberScope.DefaultImpls.recordLookup(this, name, location);
    }
}
