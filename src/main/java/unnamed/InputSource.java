package unnamed;

/**
 * Where a KeyboardHost's input comes from.
 */
public interface InputSource {
}
