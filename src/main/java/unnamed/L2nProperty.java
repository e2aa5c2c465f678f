/*
 * A property reference whose get and set read and write the l2n flag of the bound ConfigManager
 * receiver.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import com.selritor.loginputandroid.ime.ConfigManager;

/**
 * Property reference bound to a ConfigManager receiver that exposes its l2n setting.
 */
public final class L2nProperty extends MutablePropertyReference0Impl {
    public L2nProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }


    @Override
    public final Object get() {
        // The receiver must be a ConfigManager; any other receiver throws ClassCastException.
        return ((ConfigManager)super.receiver).getL2n();
    }

    @Override
    public final void set(Object arg) {
        ((ConfigManager)super.receiver).setL2n(((Boolean)arg));
    }
}
