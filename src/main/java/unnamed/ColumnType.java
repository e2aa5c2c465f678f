package unnamed;

/**
 * Type of a schema column, copied as is from input to output.
 */
public interface ColumnType {
}
