package unnamed;

/**
 * An event sent to the composition (candidate click, tag key, presentation change...).
 */
public interface CompositionEvent {
}
