package unnamed;

/**
 * What the operations of a ColorTransform give back.
 */
public interface TransformResult {
}
