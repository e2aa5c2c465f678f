package unnamed;

/**
 * Base of adapter item holders: keeps the binding the item was created with.
 */
public abstract class AdapterItemBase {
    public final PlatformCompat binding;

    /**
     * The binding is fixed for the holder's whole lifetime.
     */
    public AdapterItemBase(PlatformCompat binding) {
        this.binding = binding;
    }
}
