/*
 * Function object that builds a client from options. Kind 0 turns ClientOptions into a NamedClient
 * that carries the options' name, and any other kind turns SimpleOptions into a SimpleClient. Both
 * branches first take the Context from the ComponentRegistry singleton, initialize RuntimeHolder
 * with it and ask it for a factory for the default TransportDestination. They then read the
 * Context and RuntimeConfig from the registry for the client constructor.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class ContextualFactory extends ArityLambda {

    public final int kind;

    public ContextualFactory(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: {
                ClientOptions options = (ClientOptions) o;
                Object shared = NamedClient.shared;
                ComponentRegistry registry = ComponentRegistry.getInstance();
                Context context = (Context) ComponentRegistry.getInstance().get(Context.class);
                ArrayList entries = new ArrayList<>();
                ConfigEntry entry = new ConfigEntry(17);
                TransportDestination defaultDestination = TransportDestination.INSTANCE;
                // RuntimeHolder is initialized with the Context before getInstance is called on
                // it. The factory returned next, the result of the encoding check and the local
                // entries list are all discarded, so only the side effects of these calls remain.
                RuntimeHolder.initialize(context);
                RuntimeHolder.getInstance().newFactory(defaultDestination);
                TransportDestination.SUPPORTED_ENCODINGS.contains(new EncodingName("json"));
                entries.add(entry);

                String str = options.name;
                Context appContext = (Context) registry.get(Context.class);
                RuntimeConfig config = (RuntimeConfig) registry.get(RuntimeConfig.class);
                // The client gets the Context and RuntimeConfig looked up again from the same
                // registry, not the local context variable.
                return new NamedClient(appContext, config, str);
            }
            default: {
                SimpleOptions options = (SimpleOptions) o;
                Object shared = SimpleClient.shared;
                ComponentRegistry registry = ComponentRegistry.getInstance();
                Context context = (Context) ComponentRegistry.getInstance().get(Context.class);
                ArrayList entries = new ArrayList<>();
                ConfigOption option = new ConfigOption(17);
                TransportDestination defaultDestination = TransportDestination.INSTANCE;
                RuntimeHolder.initialize(context);
                RuntimeHolder.getInstance().newFactory(defaultDestination);
                TransportDestination.SUPPORTED_ENCODINGS.contains(new EncodingName("json"));
                entries.add(option);

                Context appContext = (Context) registry.get(Context.class);
                RuntimeConfig config = (RuntimeConfig) registry.get(RuntimeConfig.class);
                return new SimpleClient(appContext, config);
            }
        }
    }
}
