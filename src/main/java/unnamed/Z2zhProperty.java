/*
 * Reads and writes the z2zh setting of its bound ConfigManager, so property-reference code can
 * treat that setting as a mutable property.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import com.selritor.loginputandroid.ime.ConfigManager;

/**
 * Property reference bound to a ConfigManager receiver that exposes its z2zh setting.
 */
public final class Z2zhProperty extends MutablePropertyReference0Impl {
    public Z2zhProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }


    @Override
    public final Object get() {
        return ((ConfigManager)super.receiver).getZ2zh();
    }

    /**
     * A value that is not a Boolean fails the cast with ClassCastException.
     */
    @Override
    public final void set(Object arg) {
        ((ConfigManager)super.receiver).setZ2zh(((Boolean)arg));
    }
}
