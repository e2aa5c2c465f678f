/*
 * Mutable Kotlin property reference bound to a ConfigManager, where one class serves fourteen
 * branches: the index chosen at construction picks which getter get calls and which setter set
 * calls. Both methods cast the bound receiver to ConfigManager and switch on the same index, so a
 * given index always reads and writes the same setting. Primitive results are boxed on the way
 * out, and numeric inputs are unboxed through Number on the way in.
 */
package unnamed;

import com.selritor.loginputandroid.ime.ConfigManager;

import java.util.List;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

public final class ConfigAccessor extends MutablePropertyReference0Impl {
    /**
     * Selector for get and set: 0 to 12 have their own cases, and any other value, including
     * negatives, falls to the first-color value.
     */
    public final int index;

    /**
     * The first int goes to the Kotlin superclass as its flags argument, and str and str2 become
     * the property name and signature; i2 is kept as the selector.
     */
    public ConfigAccessor(int i, int i2, Class cls, Object obj, String str, String str2) {
        super(obj, cls, str, str2, i);
        this.index = i2;
    }

    @Override
    public final Object get() {
        int i = this.index;
        // receiver is the object bound through the superclass constructor.
        Object obj = this.receiver;
        switch (i) {
            case 0:
                return Integer.valueOf(((ConfigManager) obj).getAssistCodePlanVersion());
            case 1:
                return ((ConfigManager) obj).getInputPlanName();
            case 2:
                return ((ConfigManager) obj).getAssistPlanName();
            case 3:
                return ((ConfigManager) obj).getCodeTableName();
            case 4:
                return Float.valueOf(((ConfigManager) obj).getKeyboardHeight());
            case 5:
                return Boolean.valueOf(((ConfigManager) obj).getS2T());
            case 6:
                return ((ConfigManager) obj).getNineKeyQuickPuncList();
            case 7:
                return Boolean.valueOf(((ConfigManager) obj).getLockPunc());
            case 8:
                return Boolean.valueOf(((ConfigManager) obj).getLockEmoji());
            case 9:
                // Same getter as index 4, so indices 4 and 9 both read and write keyboard height.
                return Float.valueOf(((ConfigManager) obj).getKeyboardHeight());
            case 10:
                return Float.valueOf(((ConfigManager) obj).getOneHandWidth());
            case 11:
                return ((ConfigManager) obj).getSpaceButtonText();
            case 12:
                return ((ConfigManager) obj).getSpaceButtonTextEn();
            default:
                return Integer.valueOf(((ConfigManager) obj).getFirstColorValue());
        }
    }

    @Override
    public final void set(Object obj) {
        switch (this.index) {
            // Unboxing through Number accepts any numeric box, so a Long or Double is narrowed by
            // intValue; a null value throws NullPointerException.
            case 0:
                ((ConfigManager) this.receiver).setAssistCodePlanVersion(((Number) obj).intValue());
                return;
            case 1:
                ((ConfigManager) this.receiver).setInputPlanName((String) obj);
                return;
            case 2:
                ((ConfigManager) this.receiver).setAssistPlanName((String) obj);
                return;
            case 3:
                ((ConfigManager) this.receiver).setCodeTableName((String) obj);
                return;
            case 4:
                ((ConfigManager) this.receiver).setKeyboardHeight(((Number) obj).floatValue());
                return;
            // A value that is not a Boolean fails the cast with ClassCastException.
            case 5:
                ((ConfigManager) this.receiver).setS2T((Boolean) obj);
                return;
            case 6:
                ((ConfigManager) this.receiver).setNineKeyQuickPuncList((List) obj);
                return;
            case 7:
                ((ConfigManager) this.receiver).setLockPunc((Boolean) obj);
                return;
            case 8:
                ((ConfigManager) this.receiver).setLockEmoji((Boolean) obj);
                return;
            case 9:
                ((ConfigManager) this.receiver).setKeyboardHeight(((Number) obj).floatValue());
                return;
            case 10:
                ((ConfigManager) this.receiver).setOneHandWidth(((Number) obj).floatValue());
                return;
            case 11:
                ((ConfigManager) this.receiver).setSpaceButtonText((String) obj);
                return;
            case 12:
                ((ConfigManager) this.receiver).setSpaceButtonTextEn((String) obj);
                return;
            // Reached for index 13 or any index outside 0 to 12, mirroring the default in get.
            default:
                ((ConfigManager) this.receiver).setFirstColorValue(((Number) obj).intValue());
                return;
        }
    }
}
