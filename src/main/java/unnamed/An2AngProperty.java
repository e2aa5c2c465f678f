/*
 * Gives read and write access to the an2ang setting as a Kotlin property reference: get and set
 * cast the bound receiver to ConfigManager and call its getter and setter, and set needs a Boolean
 * argument.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import com.selritor.loginputandroid.ime.ConfigManager;

/**
 * Property reference bound to a ConfigManager receiver that exposes its an2ang setting.
 */
public final class An2AngProperty extends MutablePropertyReference0Impl {
    public An2AngProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }


    @Override
    public final Object get() {
        return ((ConfigManager)super.receiver).getAn2ang();
    }

    @Override
    public final void set(Object arg) {
        ((ConfigManager)super.receiver).setAn2ang(((Boolean)arg));
    }
}
