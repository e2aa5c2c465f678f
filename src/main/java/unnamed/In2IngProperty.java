/*
 * Forwards get and set to the bound receiver's getIn2ing and setIn2ing. The receiver must be a
 * ConfigManager, or either call throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import com.selritor.loginputandroid.ime.ConfigManager;

/**
 * Property reference bound to a ConfigManager receiver that exposes its in2ing setting.
 */
public final class In2IngProperty extends MutablePropertyReference0Impl {
    public In2IngProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }


    @Override
    public final Object get() {
        return ((ConfigManager)super.receiver).getIn2ing();
    }

    /**
     * arg must be a Boolean; any other type throws ClassCastException before the setter runs.
     */
    @Override
    public final void set(Object arg) {
        ((ConfigManager)super.receiver).setIn2ing(((Boolean)arg));
    }
}
