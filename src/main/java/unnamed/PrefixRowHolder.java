package unnamed;

/** Holds one prefix edit row of a {@link SettingsRowAdapter}. */
public final class PrefixRowHolder extends ViewHolderBase {
    public final SettingsRowAdapter adapter;
    public final PrefixRowBinding binding;

    public PrefixRowHolder(SettingsRowAdapter adapter, PrefixRowBinding binding) {
        // The binding's root becomes the holder's item view.
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
