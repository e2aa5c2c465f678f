package unnamed;

/**
 * Options of a schema column, copied as is from input to output.
 */
public interface ColumnOptions {
}
