package unnamed;

/**
 * Where a constant's type is resolved (the module it is read in).
 */
public interface ResolveContext {
}
