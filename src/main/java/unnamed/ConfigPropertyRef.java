package unnamed;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

/**
 * A reference to one property of a receiver, by name and JVM getter signature, for the config's
 * setConfig; id tells the references apart.
 */
public final class ConfigPropertyRef extends MutablePropertyReference0Impl {
    public final int id;

    public ConfigPropertyRef(int flags, int id, Class owner, Object receiver, String name, String signature) {
        // The superclass takes flags last and receiver before owner, unlike this constructor's
        // order.
        super(receiver, owner, name, signature, flags);
        this.id = id;
    }
}
