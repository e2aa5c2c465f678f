package unnamed;

/**
 * An entry registered with ProviderRegistry; implementations are found through
 * META-INF/services/unnamed.ProviderEntry.
 */
public interface ProviderEntry {
}
