package unnamed;

/**
 * A stream of values.
 */
public interface DataStream {
}
