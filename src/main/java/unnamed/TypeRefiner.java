package unnamed;

/**
 * Refines types for the module they are seen from.
 */
public class TypeRefiner {
}
