package unnamed;

/**
 * Common base of the number parsing helpers (NumberParser).
 */
public abstract class NumberBase {
}
