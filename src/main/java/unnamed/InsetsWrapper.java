package unnamed;

/** Window insets as the app's insets listeners pass them on. */
public final class InsetsWrapper {
    public final InsetsController controller;

    public InsetsWrapper(InsetsController controller) {
        this.controller = controller;
    }
}
