package unnamed;

/**
 * Makes the {@link ToolsController} that a quick-tools panel drives, for the state it was opened
 * with.
 */
public interface ControllerFactory {
    /**
     * Declared as Object, so callers cast it to ToolsController.
     */
    Object create(QuickToolsState state);
}
