package unnamed;

import java.util.HashMap;

/**
 * Collects primitive constructors and encoders before a ConstructorRegistry is built from them.
 */
public final class RegistryBuilder {
    /**
     * Callers fill these maps directly. HashMap needs outside locking when used from several
     * threads.
     */
    public final HashMap constructors = new HashMap();
    public final HashMap encoders = new HashMap();
}
