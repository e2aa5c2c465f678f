package unnamed;

/** A request handed to a {@link Dispatcher} in two stages (first, then second). */
public final class UpdateRequest {
    /**
     * The request's payload, of any type; the constructor does not reject null.
     */
    public final Object value;

    public UpdateRequest(Object value) {
        this.value = value;
    }
}
