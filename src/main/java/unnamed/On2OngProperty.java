/*
 * Exposes the on2ong getter and setter of a ConfigManager as a mutable Kotlin property reference
 * bound to that receiver.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import com.selritor.loginputandroid.ime.ConfigManager;

/**
 * Property reference bound to a ConfigManager receiver that exposes its on2ong setting.
 */
public final class On2OngProperty extends MutablePropertyReference0Impl {
    public On2OngProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }


    @Override
    public final Object get() {
        // The bound receiver is cast to ConfigManager, so a reference bound to any other object
        // fails with ClassCastException when read.
        return ((ConfigManager)super.receiver).getOn2ong();
    }

    @Override
    public final void set(Object arg) {
        ((ConfigManager)super.receiver).setOn2ong(((Boolean)arg));
    }
}
