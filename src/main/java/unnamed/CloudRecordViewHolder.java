package unnamed;

/**
 * Holds one cloud record row; a click on the row opens the record through the adapter's host.
 */
public final class CloudRecordViewHolder extends ViewHolderBase {
    public final MultiViewAdapter adapter;
    public final CloudRecordBinding binding;

    public CloudRecordViewHolder(MultiViewAdapter adapter, CloudRecordBinding binding) {
        super(binding.first);
        this.adapter = adapter;
        this.binding = binding;
        // The listener is set once here, not on each bind; it holds this holder and the adapter.
        binding.first.setOnClickListener(new DispatchingClickListener(this, 6, adapter));
    }
}
