package unnamed;

/** Told when a menu changes its mode (e.g. before its overflow popup opens). */
public interface ModeChangeDispatcher {
    /**
     * Receives the menu whose mode changed, not the new mode.
     */
    void dispatchModeChange(MenuListener menu);
}
