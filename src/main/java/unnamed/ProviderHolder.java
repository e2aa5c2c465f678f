package unnamed;

import java.util.Collections;

/**
 * Holds one Provider2 chosen once when the class loads. It uses ProviderImpl when that can be
 * created, and otherwise a plain Provider2.
 */
public abstract class ProviderHolder {

    public static final Provider2 provider;

    public static TypeInfo create(Class<?> type, TypeArgument argument) {
        return provider.resolve(provider.keyOf(type), Collections.singletonList(argument), false);
    }

    static {
        Provider2 impl = null;
        try {
            if (false) {
                throw new ClassNotFoundException();
            }
            // Any failure to load, create or cast the implementation leaves impl null, and the
            // default Provider2 is used.
            impl = ProviderImpl.class.newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // falls back to the default provider below
        }
        provider = impl != null ? impl : new Provider2();
    }
}
