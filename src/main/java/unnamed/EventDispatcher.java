/*
 * Forwards status events to the client that the owning manager registers under this dispatcher's
 * key. postEvent does not deliver directly; it queues a TaskRunnable carrying this dispatcher and
 * the event on the manager's handler.
 */
package unnamed;

import java.util.Set;

public final class EventDispatcher implements EventCallback {
    public final ApiManager owner;
    public ServiceAccessor current;
    public Set listeners;
    public boolean dirty;
    public final ApiClient source;
    public final ApiKey key;

    public EventDispatcher(ApiManager owner, ApiClient source, ApiKey key) {
        this.owner = owner;
        this.current = null;
        this.listeners = null;
        this.dirty = false;
        this.source = source;
        this.key = key;
    }

    public final void dispatchEvent(StatusEvent event) {
        ApiManager manager = this.owner;
        // The client is looked up on every event, so a key with no registered client just drops
        // the event.
        KeyedClient client = (KeyedClient) manager.clientsByKey.get(this.key);
        if (client != null) {
            client.onEvent(event);
        }
    }

    @Override
    public final void postEvent(StatusEvent event) {
        this.owner.handler.post(new TaskRunnable(12, this, event, false));
    }
}
