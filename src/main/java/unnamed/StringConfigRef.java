/*
 * Property reference bound to a ConfigManager that reads and writes one of two space-button text
 * settings; index picks which, and get and set branch the same way.
 */
package unnamed;

import com.selritor.loginputandroid.ime.ConfigManager;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

/**
 * Reference to one String property of a ConfigManager, picked by index: 11 spaceButtonText,
 * 12 spaceButtonTextEn.
 */
public final class StringConfigRef extends MutablePropertyReference0Impl {
    public final int index;

    public StringConfigRef(int flags, int index, Class owner, ConfigManager receiver, String name, String signature) {
        super(receiver, owner, name, signature, flags);
        this.index = index;
    }

    @Override
    public Object get() {
        ConfigManager config = (ConfigManager) getBoundReceiver();
        // Only 11 selects spaceButtonText; any other index reads spaceButtonTextEn.
        return index == 11 ? config.getSpaceButtonText() : config.getSpaceButtonTextEn();
    }

    @Override
    public void set(Object value) {
        ConfigManager config = (ConfigManager) getBoundReceiver();
        if (index == 11) {
            // A value that is not a String fails this cast.
            config.setSpaceButtonText((String) value);
        } else {
            config.setSpaceButtonTextEn((String) value);
        }
    }
}
