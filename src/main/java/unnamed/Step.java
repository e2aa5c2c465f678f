package unnamed;

/**
 * A step of a chain; {@link ChainStep} is the step that hands back the next one.
 */
public interface Step {
}
