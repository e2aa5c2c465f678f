package unnamed;

/** The keyboard's long-press utility state (the panel a long press on a letter key opens). */
public final class KeyboardEvent implements KeyboardState {
    public static final KeyboardEvent INSTANCE = new KeyboardEvent();
    /**
     * DEFAULT is the same instance, so comparing by identity with either one works.
     */
    public static final KeyboardEvent DEFAULT = INSTANCE;

    private KeyboardEvent() {
    }

    @Override
    public String toString() {
        return "Utility";
    }
}
