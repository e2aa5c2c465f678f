package unnamed;

/**
 * Hears a view animation start, end or get cancelled.
 */
public interface AnimatorHandler {
    void onStart();

    void onEnd();

    /**
     * Called instead of running to the end when the animation is stopped.
     */
    void onCancel();
}
