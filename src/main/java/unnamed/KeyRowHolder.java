package unnamed;

/** Holds one key/value row of a {@link SettingsRowAdapter}. */
public final class KeyRowHolder extends ViewHolderBase {
    public final KeyRowBinding binding;

    public KeyRowHolder(KeyRowBinding binding) {
        // The binding's root view becomes the holder's item view.
        super(binding.root);
        this.binding = binding;
    }
}
