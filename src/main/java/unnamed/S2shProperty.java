/*
 * Lets code treat a ConfigManager's s2sh flag as a Kotlin mutable property: get and set cast the
 * bound receiver and call its getter and setter.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import com.selritor.loginputandroid.ime.ConfigManager;

/**
 * Property reference bound to a ConfigManager receiver that exposes its s2sh setting.
 */
public final class S2shProperty extends MutablePropertyReference0Impl {
    public S2shProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }


    @Override
    public final Object get() {
        return ((ConfigManager)super.receiver).getS2sh();
    }

    /**
     * A non-Boolean argument fails the cast with ClassCastException.
     */
    @Override
    public final void set(Object arg) {
        ((ConfigManager)super.receiver).setS2sh(((Boolean)arg));
    }
}
