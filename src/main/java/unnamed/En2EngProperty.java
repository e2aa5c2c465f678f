/*
 * Kotlin mutable property reference bound to a ConfigManager receiver: get and set forward to the
 * receiver's en2eng getter and setter, so the flag can be handed around as a property object.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import com.selritor.loginputandroid.ime.ConfigManager;

public final class En2EngProperty extends MutablePropertyReference0Impl {
    public En2EngProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }


    @Override
    public final Object get() {
        return ((ConfigManager)super.receiver).getEn2eng();
    }

    @Override
    public final void set(Object arg) {
        ((ConfigManager)super.receiver).setEn2eng(((Boolean)arg));
    }
}
