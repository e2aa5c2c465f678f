package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/*
 * Lists the direct subpackages of a package as seen from a module.
 * Special names and empty packages are skipped.
 */
public final class SubpackageLister extends ScopeBase {

    public final PackageModule source;
    public final QualifiedName target;

    public SubpackageLister(
        final PackageModule source,
        final QualifiedName target
    ) {
        this.source = source;
        this.target = target;
    }

    @Override
    public final Collection collectSubpackages(
        final KindFilter kindFilter,
        final ItemListener nameFilter
    ) {
        // Asking for anything but packages yields the shared empty result, and so does a root
        // target when root packages are excluded.
        if (!kindFilter.accepts(KindFilter.PACKAGES)) return bb0.a;
        if (this.target.unsafe.isRoot() && kindFilter.excludes.contains(FilterExclusion.ROOT_PACKAGES)) return bb0.a;
        // The name filter is passed to the module and applied again on each short name below, so a
        // module returning extra names is still filtered.
        final Collection<QualifiedName> names = this.source.getSubpackagesOf(this.target, nameFilter);
        // Sized to the name count as an upper bound; skipped names leave the list shorter.
        final ArrayList subpackages = new ArrayList<>(names.size());
        for (QualifiedName name : names) {
            final SimpleName shortName = name.unsafe.shortName();
            if ((Boolean) nameFilter.apply(shortName)) {
                PackageView found = null;
                // Special names are never resolved, so they never appear in the result.
                if (!shortName.special) {
                    final PackageView candidate = this.source.getPackage(this.target.child(shortName));
                    // A package whose empty flag reads true is dropped, so only non-empty packages
                    // are listed.
                    if (!(Boolean) JVMCompiler.readValue(candidate.emptyFlag, PackageView.PROPERTIES[1])) {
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
    public final Set getAttributes() { return WordCacheSet.EMPTY; }

    @Override
    public final String toString() {
        final var builder = new StringBuilder("subpackages of ").append(this.target).append(" from ").append(this.source);
        return builder.toString();
    }

}
