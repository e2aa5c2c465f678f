/*
 * Comparator whose kind, fixed at construction, picks one of seven orderings and decides how the
 * context object is cast. Kind 0 ranks pairs by which configuration selector they match, kinds 1
 * and 2 compare keys derived through the context, and kinds 3 onward first ask the context
 * SortComparator and break ties with a kind-specific secondary key. Every result comes from
 * ExecutorHolder.compareValues or from the SortComparator.
 */
package unnamed;

import com.selritor.loginputandroid.ime.ConfigManager;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class RuleComparator implements Comparator {
    public final Object context;
    public final int kind;

    public RuleComparator(int i, Object obj) {
        this.kind = i;
        this.context = obj;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        int i = this.kind;
        int count = 0;
        Object obj = this.context;
        switch (i) {
            case 0:
                Property property = (Property) ((CandidatePair) o1).first;
                ConfigManager config = (ConfigManager) obj;

                // Rank 0 when the pair's property matches ConfigSelector(3, config), 1 when it
                // matches ConfigSelector(4, config), otherwise 2; matching uses
                // Intrinsics.areEqual against freshly built selectors.
                Integer v1 = Intrinsics.areEqual(property, new ConfigSelector(3, (Object) config))
                        ? 0
                        : Intrinsics.areEqual(property, new ConfigSelector(4, (Object) config))
                        ? 1
                        : 2;

                Property property2 = (Property) ((CandidatePair) o2).first;
                Integer v2 = Intrinsics.areEqual(property2, new ConfigSelector(3, (Object) config))
                        ? 0
                        : Intrinsics.areEqual(property2, new ConfigSelector(4, (Object) config))
                        ? 1
                        : 2;

                return ExecutorHolder.compareValues(v1, v2);
            case 1:
                TypeRefBase cls = (TypeRefBase) o1;
                ItemListener itemListener = (ItemListener) obj;
                // The context maps each item to a key, and the keys are compared as strings; a
                // null item throws NullPointerException at getClass.
                cls.getClass();
                String s1 = itemListener.invoke(cls).toString();
                TypeRefBase cls2 = (TypeRefBase) o2;
                cls2.getClass();
                return ExecutorHolder.compareValues(s1, itemListener.invoke(cls2).toString());
            case 2:
                CodeTableEntry entry = (CodeTableEntry) o1;
                HashMap map = (HashMap) obj;
                Integer i2 = (Integer) map.get(entry.table);
                // A table absent from the map ranks as Integer.MAX_VALUE, so all unlisted tables
                // tie with each other. Example: with {A=0, B=5}, an entry for table C compares as
                // MAX_VALUE against 5.
                int i3 = i2 != null ? i2 : Integer.MAX_VALUE;
                Integer i4 = (Integer) map.get(((CodeTableEntry) o2).table);
                return ExecutorHolder.compareValues(i3, i4 != null ? i4 : Integer.MAX_VALUE);
            case 3:
                int compareResult = ((SortComparator) obj).compare(o1, o2);
                if (compareResult != 0) {
                    return compareResult;
                }
                // Tie-break on the total size of the inner lists, with arguments passed as (o2
                // total, o1 total), the reverse of the other cases. Example: o1 [[a, b], [c]]
                // totals 3 and o2 [[d]] totals 1, so compareValues(1, 3) is returned.
                Iterator iterator = ((List) o2).iterator();
                int secondCount = 0;
                while (iterator.hasNext()) {
                    secondCount += ((List) iterator.next()).size();
                }
                Integer i5 = secondCount;
                Iterator iterator2 = ((List) o1).iterator();
                while (iterator2.hasNext()) {
                    count += ((List) iterator2.next()).size();
                }
                return ExecutorHolder.compareValues(i5, count);
            case 4:
                int compareResult2 = ((SortComparator) obj).compare(o1, o2);
                if (compareResult2 == 0) {
                    CandidateMatch match = (CandidateMatch) o1;
                    Map map2 = ConstantHolder.spellings;
                    // Tie-break on the syllable string of each candidate's py, with null treated
                    // as the empty string.
                    String name1 = ArrayConverter.toSyllable(match.candidate.py);
                    if (name1 == null) {
                        name1 = "";
                    }
                    String name2 = ArrayConverter.toSyllable(((CandidateMatch) o2).candidate.py);
                    return ExecutorHolder.compareValues(name1, name2 != null ? name2 : "");
                }
                return compareResult2;
            case 5:
                int compareResult3 = ((SortComparator) obj).compare(o1, o2);
                if (compareResult3 == 0) {
                    // Tie-break on each pair's first element, which must be Comparable.
                    return ExecutorHolder.compareValues((Comparable)((NameValuePair) o1).first, (Comparable)((NameValuePair) o2).first);
                }
                return compareResult3;
            default:
                int compareResult4 = ((SortComparator) obj).compare(o1, o2);
                if (compareResult4 == 0) {
                    // Tie-break on rank.
                    return ExecutorHolder.compareValues(Integer.valueOf(((RankedItem) o1).rank), Integer.valueOf(((RankedItem) o2).rank));
                }
                return compareResult4;
        }
    }
}
