package unnamed;

/**
 * Builds a {@link ColorTransformSource}.
 */
public interface ColorTransformBuilder {
    /**
     * For a builder from toBuilder, the result is a copy of that source.
     */
    ColorTransformSource build();
}
