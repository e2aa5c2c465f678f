/*
 * Caches the adapter's item count and registers an observer on its observable, passing itself to
 * the observer and the presenter.
 */
package unnamed;

/**
 * Wraps an item adapter, caching its item count and observing its changes.
 */
public final class ObservingHolder {
    public final ItemAdapterBase model;
    public final ViewPort view;
    public final CipherParamsBuilder presenter;
    public final ArrayPool listener;
    public int count;

    public ObservingHolder(ItemAdapterBase model, ViewPort view, AlertDialogBuilder viewHolderCreator, ArrayPool viewHolderBinder) {
        this.model = model;
        this.view = view;
        this.presenter = new CipherParamsBuilder(viewHolderCreator, this);
        this.listener = viewHolderBinder;
        // The count is read before the observer is registered.
        this.count = model.getItemCount();
        this.model.observable.registerObserver(new ObserverAdapter(0, this));
    }
}
