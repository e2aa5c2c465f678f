package unnamed;

/** A list adapter whose row clicks are handed, with the clicked row's item, to {@link #listener}. */
public abstract class ItemAdapter extends ItemAdapterBase {
    /**
     * Typed Object, so subclasses cast it to the listener type they call.
     */
    public final Object listener;

    protected ItemAdapter(Object listener) {
        this.listener = listener;
    }
}
