package unnamed;

import com.selritor.loginputandroid.ime.ConfigManager;

import java.util.Comparator;
import java.util.List;

import kotlin.Triple;

/**
 * Comparators chosen by kind. Kind 0 orders ConfigManager's edits. RuleComparator (not compiled
 * yet) holds the same comparators under its kinds; once it compiles, ConfigManager should use it
 * and this class should go.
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
        switch (kind) {
            case 0: {
                // Config edits (Triples whose first item is the property) in registry order, so
                // for example pasteBoardHistory is applied before pasteBoardProtection.
                List<?> bindings = ((ConfigManager) target).getConfigBindings$app();
                return Integer.compare(registryIndex(bindings, ((Triple<?, ?, ?>) a).getFirst()),
                        registryIndex(bindings, ((Triple<?, ?, ?>) b).getFirst()));
            }
            default:
                throw new IllegalStateException("ComparatorAdapter kind " + kind);
        }
    }

    private static int registryIndex(List<?> bindings, Object property) {
        for (int i = 0; i < bindings.size(); i++) {
            if (((ConfigEntry) bindings.get(i)).key.equals(property)) {
                return i;
            }
        }
        return bindings.size();
    }
}
