package unnamed;

/** A long press that does nothing. */
public final class NoOpAction implements LongPressAction {
    /**
     * The only instance; the private constructor allows no other.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    private NoOpAction() {
    }
}
