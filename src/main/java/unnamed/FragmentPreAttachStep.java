package unnamed;

/**
 * A step a fragment runs just before it is attached.
 */
public abstract class FragmentPreAttachStep {
    /**
     * Called just before attachment; it takes no arguments and returns nothing.
     */
    public abstract void run();
}
