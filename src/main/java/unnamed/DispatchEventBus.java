package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each DispatchEvent to every registered listener, in registration order. */
public final class DispatchEventBus {
    public final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();

    public void dispatch(DispatchEvent event) {
        // Iterates a snapshot, so listeners may register or leave during dispatch; a listener that
        // throws stops the rest.
        for (EventListener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
