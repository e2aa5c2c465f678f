/*
 * At class load, builds one shared ModuleMap with a SideloadTaskRouter registered as the
 * initializer for the entry the provider returns for ObjectMarker.
 */
package unnamed;

public abstract class ModuleHolder {
    public static final ModuleMap MODULE;

    static {
        MapBuilder builder = new MapBuilder(0);
        SideloadTaskRouter router = new SideloadTaskRouter(3);
        builder.addInitializer(ProviderHolder.provider.lookup(ObjectMarker.class), router);
        ModuleMap build = builder.build();
        MODULE = build;
    }
}
