package unnamed;

/** Takes values passed on to it. */
public interface ValueSink {
    void accept(Object value);

    /**
     * Only forwards to accept, so overriding accept covers both.
     */
    default void emit(Object value) {
        accept(value);
    }
}
