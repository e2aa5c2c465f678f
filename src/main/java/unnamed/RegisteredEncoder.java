package unnamed;

/**
 * An encoder kept in a registry under the type it writes.
 */
public interface RegisteredEncoder extends PrimitiveEncoder {
}
