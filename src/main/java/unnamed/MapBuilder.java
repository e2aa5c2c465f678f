/*
 * Collects initializers in a LinkedHashMap keyed by their ReflectedFunction and refuses a second
 * initializer for a key already present. build turns the collected values, in map iteration order,
 * into a ModuleMap.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;

public final class MapBuilder {
    public final LinkedHashMap initializers;

    public MapBuilder(int mode) {
        switch (mode) {
            case 1:
                // access-ordered map
                initializers = new LinkedHashMap<>(0, 0.75F, true);
                return;
            case 2:
                initializers = new LinkedHashMap<>();
                return;
            default:
                initializers = new LinkedHashMap<>();
                return;
        }
    }

    public void addInitializer(
            final ReflectedFunction clazz,
            final ItemListener initializer
    ) {
        // A null clazz throws NullPointerException here, before the map is touched.
        clazz.getClass();

        if (!initializers.containsKey(clazz)) {
            initializers.put(clazz, new Initializer2(clazz, initializer));
        } else {
            // In the duplicate branch the map is not modified, so the first initializer stays. The
            // message given to Preconditions.fail names the key's JVM name.
            Preconditions.fail(StringSuffixUtils.concat(
                    "A `initializer` with the same `clazz` has already been added: ",
                    clazz.getJvmName(),
                    "."
            ));
        }
    }

    public ModuleMap build() {
        Collection collection = this.initializers.values();
        collection.getClass();
        Initializer2[] initializerArray = (Initializer2[]) collection.toArray(new Initializer2[0]);
        // The values array is copied once more with Arrays.copyOf at the same length before it
        // reaches ModuleMap.
        return
                new ModuleMap(
                        14,
                        (Initializer2[]) Arrays.copyOf(
                                initializerArray,
                                initializerArray.length
                        )
                );
    }
}
