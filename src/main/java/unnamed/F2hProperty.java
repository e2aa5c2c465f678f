/*
 * Kotlin mutable property reference whose get and set go straight to the f2h getter and setter of
 * the ConfigManager held as receiver.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import com.selritor.loginputandroid.ime.ConfigManager;

/**
 * Property reference bound to a ConfigManager receiver that exposes its f2h setting.
 */
public final class F2hProperty extends MutablePropertyReference0Impl {
    public F2hProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }


    @Override
    public final Object get() {
        // The receiver must be a ConfigManager; any other object makes this cast throw
        // ClassCastException.
        return ((ConfigManager)super.receiver).getF2h();
    }

    @Override
    public final void set(Object arg) {
        ((ConfigManager)super.receiver).setF2h(((Boolean)arg));
    }
}
