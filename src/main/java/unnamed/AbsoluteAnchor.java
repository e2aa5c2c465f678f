package unnamed;

/**
 * An anchor at a fixed position, which offsets do not move.
 */
public class AbsoluteAnchor extends Anchor {
}
