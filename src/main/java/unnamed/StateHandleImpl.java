/*
 * Holds a state handle's values in insertion order and writes them out on request:
 * savedStateProvider calls toBundle, which walks the entries once and fills two lists, so index i
 * of "keys" and of "values" comes from the same entry.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The values of a {@link StateHandle}; savedStateProvider writes them as a bundle of two parallel
 * lists, "keys" and "values".
 */
public final class StateHandleImpl {
    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();
    public final BundleSource savedStateProvider = this::toBundle;

    public StateHandleImpl(Map<String, Object> initial) {
        // A null initial map starts the state empty.
        if (initial != null) {
            values.putAll(initial);
        }
    }

    private Bundle toBundle() {
        ArrayList<String> keys = new ArrayList<>(values.size());
        ArrayList<Object> vals = new ArrayList<>(values.size());
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            keys.add(entry.getKey());
            vals.add(entry.getValue());
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("keys", keys);
        bundle.putSerializable("values", vals);
        return bundle;
    }
}
