/*
 * Hands a ConfigManager to an ActionQueue: running this Action2 stores the manager in the queue's
 * payload field and returns Unit, with no other effect.
 */
package unnamed;

import com.selritor.loginputandroid.ime.ConfigManager;

import kotlin.Unit;

/** Gives the dictionary queue the configuration its lookups use. */
public final class ConfigLoadTask implements Action2 {
    public final ActionQueue queue;
    public final ConfigManager config;

    public ConfigLoadTask(ActionQueue queue, ConfigManager config) {
        this.queue = queue;
        this.config = config;
    }

    @Override
    public Object invoke() {
        queue.payload = config;
        return Unit.INSTANCE;
    }
}
