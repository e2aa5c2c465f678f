package unnamed;

import com.selritor.loginputandroid.ime.ConfigManager;

import java.util.Comparator;
import java.util.List;

import kotlin.Triple;

/**
 * Comparators chosen by kind. Kind 0 orders ConfigManager's edits. RuleComparator holds the same
 * comparators under its kinds; the kinds not written out here are handed to it.
 */
public final class ComparatorAdapter implements Comparator<Object> {
    public final int kind;
    public final Object target;

    public ComparatorAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public int compare(Object a, Object b) {
        // The target's type depends on the kind; the wrong target throws ClassCastException on the
        // first compare.
        switch (kind) {
            case 0: {
                // Config edits (Triples whose first item is the property) in registry order, so
                // for example pasteBoardHistory is applied before pasteBoardProtection.
                List<?> bindings = ((ConfigManager) target).getConfigBindings$app();
                // A property not in the registry gets bindings.size(), so it sorts after every
                // registered one.
                return Integer.compare(registryIndex(bindings, ((Triple<?, ?, ?>) a).getFirst()),
                        registryIndex(bindings, ((Triple<?, ?, ?>) b).getFirst()));
            }
            case 2: {
                // Entries by the position of their word in the map, unknown words last.
                Integer at1 = (Integer) ((java.util.Map) target).get(((CodeTableEntry) a).getWord());
                Integer at2 = (Integer) ((java.util.Map) target).get(((CodeTableEntry) b).getWord());
                // Integer.compare, not subtraction, so the MAX_VALUE given to unknown words cannot
                // overflow.
                return Integer.compare(at1 != null ? at1 : Integer.MAX_VALUE, at2 != null ? at2 : Integer.MAX_VALUE);
            }
            case 3: {
                // Splits by the comparator given, ties by the total number of spellings, most first.
                int result = ((Comparator<Object>) target).compare(a, b);
                if (result != 0) {
                    return result;
                }
                // b comes before a here, so the larger total sorts first.
                return Integer.compare(totalSize((List<?>) b), totalSize((List<?>) a));
            }
            case 4: {
                // Lattice steps by the comparator given, ties by the spelling of the step's code.
                int result = ((Comparator<Object>) target).compare(a, b);
                if (result != 0) {
                    return result;
                }
                String name1 = ArrayConverter.toSyllable(((CandidateMatch) a).candidate.py);
                String name2 = ArrayConverter.toSyllable(((CandidateMatch) b).candidate.py);
                // A null syllable counts as the empty string, so it sorts before every other
                // spelling.
                return (name1 == null ? "" : name1).compareTo(name2 == null ? "" : name2);
            }
            case 5: {
                // (spelling, code) pairs by the comparator given, ties by spelling.
                int result = ((Comparator<Object>) target).compare(a, b);
                if (result != 0) {
                    return result;
                }
                return ((String) ((NameValuePair) a).first).compareTo((String) ((NameValuePair) b).first);
            }
            // Each fallback comparison builds a new RuleComparator with the same kind and target.
            default:
                // The other kinds (2: code-table entries by position, 3: segmentations by the
                // comparator given, then the larger total first) are RuleComparator's.
                return new RuleComparator(kind, target).compare(a, b);
        }
    }

    /**
     * Counts spellings over all segments, e.g. [[a, b], [c]] gives 3.
     */
    private static int totalSize(List<?> split) {
        int total = 0;
        for (Object segment : split) {
            total += ((List<?>) segment).size();
        }
        return total;
    }

    /**
     * A linear scan on every comparison, so sorting n edits costs about n log n times the registry
     * size. The first match wins if a property appears twice.
     */
    private static int registryIndex(List<?> bindings, Object property) {
        for (int i = 0; i < bindings.size(); i++) {
            if (((ConfigEntry) bindings.get(i)).key.equals(property)) {
                return i;
            }
        }
        return bindings.size();
    }
}
