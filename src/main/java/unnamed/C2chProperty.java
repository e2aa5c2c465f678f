/*
 * Kotlin mutable property reference whose get and set forward to the bound ConfigManager's c2ch
 * getter and setter.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import com.selritor.loginputandroid.ime.ConfigManager;

/**
 * Property reference bound to a ConfigManager receiver that exposes its c2ch setting.
 */
public final class C2chProperty extends MutablePropertyReference0Impl {
    public C2chProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }


    @Override
    public final Object get() {
        // The receiver is the object passed to the constructor; it must be a ConfigManager, and
        // set needs a Boolean, or the casts throw.
        return ((ConfigManager)super.receiver).getC2ch();
    }

    @Override
    public final void set(Object arg) {
        ((ConfigManager)super.receiver).setC2ch(((Boolean)arg));
    }
}
