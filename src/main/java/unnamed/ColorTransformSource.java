package unnamed;

/**
 * A single (not state-dependent) transform; toBuilder gives a builder that makes a copy of it.
 */
public interface ColorTransformSource extends ColorTransform, TransformResult {
    /**
     * Gives a builder whose build() yields a copy of this source.
     */
    ColorTransformBuilder toBuilder();
}
