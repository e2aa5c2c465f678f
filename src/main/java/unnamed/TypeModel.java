package unnamed;

/**
 * A type of the type model (simple or flexible).
 */
public interface TypeModel {
}
