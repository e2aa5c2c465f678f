package unnamed;

/**
 * A labelled entry that can describe itself with a NameRenderer; its name is its label.
 */
public interface Describable extends NameRule {
    String getLabel();

    String describe(NameRenderer renderer);

    @Override
    default String getName() {
        return getLabel();
    }
}
