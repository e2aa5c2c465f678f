package unnamed;

/**
 * A named component entry: its name and the holder of its factory.
 */
public final class ProviderEntryRef {
    /**
     * The name the component is looked up by.
     */
    public final String name;
    public final ProviderHolderImpl holder;

    public ProviderEntryRef(String name, ProviderHolderImpl holder) {
        this.name = name;
        this.holder = holder;
    }
}
