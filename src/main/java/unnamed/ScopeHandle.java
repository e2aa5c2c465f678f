package unnamed;

/**
 * Handle of the scope a provider is created in; it declares no members.
 */
public interface ScopeHandle {
}
