package unnamed;

/**
 * A position something is laid out against.
 */
public class Anchor {
}
