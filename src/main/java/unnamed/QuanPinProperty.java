package unnamed;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import com.selritor.loginputandroid.ime.ConfigManager;

/**
 * Forwards get and set to the ConfigManager held in receiver. set accepts only a Boolean; anything else
 * fails the cast.
 */
public final class QuanPinProperty extends MutablePropertyReference0Impl {
    @Override
    public final Object get() {
        return ((ConfigManager) receiver).getQuanPin();
    }

    @Override
    public final void set(Object value) {
        ((ConfigManager) receiver).setQuanPin((Boolean) value);
    }

    public QuanPinProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
