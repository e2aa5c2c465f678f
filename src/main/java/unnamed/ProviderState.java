package unnamed;

/**
 * Type named by its users; it declares no members of its own.
 */
public interface ProviderState {
}
