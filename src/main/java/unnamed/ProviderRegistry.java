package unnamed;

import java.util.ArrayList;
import java.util.ServiceLoader;

/**
 * The provider entries installed on the classpath, loaded with ServiceLoader.
 */
public abstract class ProviderRegistry {
    public static Iterable getProviders() {
        ArrayList<ProviderEntry> entries = new ArrayList<>();
        // ServiceLoader loads lazily, so the list is filled here and a broken entry fails now. The
        // class loader is the one that loaded ProviderEntry.
        for (ProviderEntry entry : ServiceLoader.load(ProviderEntry.class, ProviderEntry.class.getClassLoader())) {
            entries.add(entry);
        }
        return entries;
    }
}
