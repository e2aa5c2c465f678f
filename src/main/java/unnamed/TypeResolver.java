package unnamed;

/**
 * Resolves types of the type model in a context (a substitution or a refinement).
 */
public class TypeResolver {
}
