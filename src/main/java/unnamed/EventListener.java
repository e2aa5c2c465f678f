package unnamed;

/**
 * Single-method callback that receives each dispatched event.
 */
public interface EventListener {
    void onEvent(DispatchEvent event);
}
