package unnamed;

/**
 * Base type of row layouts; EmptyRowLayout adds nothing to it.
 */
public abstract class RowLayout {
}
