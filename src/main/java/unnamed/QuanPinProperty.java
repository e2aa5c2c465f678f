package unnamed;

import com.selritor.loginputandroid.ime.ConfigManager;

/**
 * Forwards get and set to the ConfigManager held in b. set accepts only a Boolean; anything else
 * fails the cast.
 */
public final class QuanPinProperty extends al1 {
    @Override
    public final Object get() {
        return ((ConfigManager) b).getQuanPin();
    }

    @Override
    public final void set(Object value) {
        ((ConfigManager) b).setQuanPin((Boolean) value);
    }

    public QuanPinProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
