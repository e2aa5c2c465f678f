package unnamed;

/**
 * Provider that ComponentRegistry makes for each registered entry.
 */
public final class DefaultProvider {
}
