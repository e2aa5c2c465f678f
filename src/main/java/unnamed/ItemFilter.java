/*
 * A package-fragment provider over a fixed list of entries, matched by comparing each entry's
 * fqName with the requested name. isEmpty reports true when no entry matches. collectFragments
 * appends the matching entries to a list the caller supplies. subNamesOf maps the entries to
 * names, keeps those accepted by a ParentFilter built from the requested name, and returns them as
 * a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ItemFilter implements FragmentProvider {
    public final ArrayList entries;

    public ItemFilter(ArrayList arrayList) {
        this.entries = arrayList;
    }

    @Override
    public final boolean isEmpty(FqName fqName) {
        ArrayList arrayList = this.entries;
        if (arrayList.isEmpty()) {
            return true;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // Every entry must be a PackageFragment, or the cast throws. The scan stops at the
            // first match.
            if (Intrinsics.areEqual(((PackageFragment) ((AndroidMacroMetadata) it.next())).fqName, fqName)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void collectFragments(FqName fqName, ArrayList arrayList) {
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            Object entry = it.next();
            if (Intrinsics.areEqual(((PackageFragment) (AndroidMacroMetadata) entry).fqName, fqName)) {
                // Matches are appended in list order, and the caller's list is not cleared first,
                // so earlier contents remain.
                arrayList.add(entry);
            }
        }
    }

    @Override
    public final Collection subNamesOf(FqName fqName, ItemListener nameFilter) {
        return Sequences.toList(new FilterSequence(new MappingSequence(new SyllableIterator(1, this.entries), FragmentNames.FQ_NAME), true, new ParentFilter(fqName, 1)));
    }
}
