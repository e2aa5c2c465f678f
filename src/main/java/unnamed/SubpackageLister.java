/*
 * Produces package views for the direct children of target as source reports them, filtered by a
 * descriptor-kind filter and a name predicate. collectSubpackages asks source for candidate names
 * and checks each short name against nameFilter. It then fetches the child package and keeps it
 * only when its lazily computed empty flag is false. The scope exposes no attributes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindExclude;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;

/*
 * Lists the direct subpackages of a package as seen from a module.
 * Special names and empty packages are skipped.
 */
public final class SubpackageLister extends ScopeBase {

    public final ModuleView source;
    public final FqName target;

    public SubpackageLister(
        final ModuleView source,
        final FqName target
    ) {
        this.source = source;
        this.target = target;
    }

    public final Collection collectSubpackages(
        final DescriptorKindFilter kindFilter,
        final ItemListener nameFilter
    ) {
        // When the filter's mask lacks the package kind, nothing can match, so an empty list
        // returns before source is queried.
        if (!kindFilter.acceptsKinds(DescriptorKindFilter.PACKAGES.getKindMask())) return EmptyList.INSTANCE;
        // Children of the root are top-level packages, and the filter may exclude those
        // explicitly.
        if (this.target.unsafe.isRoot() && kindFilter.getExcludes().contains(DescriptorKindExclude.TopLevelPackages.INSTANCE)) return EmptyList.INSTANCE;
        // The names are requested with nameFilter, yet each short name is tested again below. The
        // list is sized for the case where every name survives.
        final Collection<FqName> names = this.source.getSubpackagesOf(this.target, nameFilter);
        final ArrayList subpackages = new ArrayList<>(names.size());
        for (FqName name : names) {
            final Name shortName = name.unsafe.shortName();
            if ((Boolean) nameFilter.invoke(shortName)) {
                PackageView found = null;
                // Special names get no package lookup and are dropped.
                if (!shortName.isSpecial()) {
                    final PackageView candidate = this.source.getPackage(this.target.child(shortName));
                    // Reads the lazy empty flag through the second PackageView property entry, and
                    // leaves empty packages out.
                    if (!(Boolean) LazyValues.getValue(candidate.emptyFlag, PackageView.PROPERTIES[1])) {
                        found = candidate;
                    }
                }
                if (found != null) {
                    subpackages.add(found);
                }
            }
        }
        return subpackages;
    }

    @Override
    public final Set getAttributes() { return EmptySet.INSTANCE; }

    @Override
    public final String toString() {
        final var builder = new StringBuilder("subpackages of ").append(this.target).append(" from ").append(this.source);
        return builder.toString();
    }

}
