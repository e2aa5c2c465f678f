/*
 * Reads and writes the r2l setting of the bound receiver through its getter and setter; the
 * receiver is cast on each call, so it must be a ConfigManager.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import com.selritor.loginputandroid.ime.ConfigManager;

/**
 * Property reference bound to a ConfigManager receiver that exposes its r2l setting.
 */
public final class R2lProperty extends MutablePropertyReference0Impl {
    public R2lProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }


    @Override
    public final Object get() {
        return ((ConfigManager)super.receiver).getR2l();
    }

    /**
     * An argument that is not a Boolean fails the cast with ClassCastException.
     */
    @Override
    public final void set(Object arg) {
        ((ConfigManager)super.receiver).setR2l(((Boolean)arg));
    }
}
