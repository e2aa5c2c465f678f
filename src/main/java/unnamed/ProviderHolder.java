package unnamed;

import java.util.Collections;

/**
 * Holds one ClassLookup chosen once when the class loads. It uses ProviderImpl when that can be
 * created, and otherwise a plain ClassLookup.
 */
public abstract class ProviderHolder {

    public static final ClassLookup provider;

    public static TypeInfo create(Class<?> type, TypeArgument argument) {
        return provider.resolve(provider.keyOf(type), Collections.singletonList(argument), false);
    }

    static {
        ClassLookup impl = null;
        try {
            if (false) {
                throw new ClassNotFoundException();
            }
            // Any failure to load, create or cast the implementation leaves impl null, and the
            // default ClassLookup is used.
            impl = ProviderImpl.class.newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // falls back to the default provider below
        }
        provider = impl != null ? impl : new ClassLookup();
    }
}
