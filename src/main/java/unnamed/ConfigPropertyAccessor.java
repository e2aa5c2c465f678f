/*
 * Exposes one property of a ConfigManager as a Kotlin mutable property reference, chosen by an
 * integer index. The constructor passes the receiver, the owner class, a property name and a JVM
 * getter signature to MutablePropertyReference0Impl. Both strings come from switches on the same
 * index, so index 3 gives "fourCode" with "getFourCode()I". get and set switch on the stored index
 * again and call the matching ConfigManager getter or setter on the receiver. Indices 0 to 29 each
 * name one property, and all four switches list them in the same order, so a reference reports the
 * same property it reads and writes.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import com.selritor.loginputandroid.ime.ConfigManager;

/**
 * Subclasses the Kotlin class for receiver-bound mutable property references, so one instance can
 * stand for a property such as codeLength wherever a KMutableProperty0 is expected.
 */
public final class ConfigPropertyAccessor extends MutablePropertyReference0Impl {
    /**
     * Selects the property in every switch below. It is fixed at construction.
     */
    public final int index;

    public ConfigPropertyAccessor(int i, ConfigManager configManager) {
        // propertyName and getterSignature are static and take the raw argument because the
        // superclass constructor runs before this.index is assigned, and instance state cannot be
        // read at that point.
        super(configManager, ConfigManager.class, propertyName(i), getterSignature(i), 0);
        this.index = i;
    }

    /**
     * Returns the Kotlin property name for an index. Any index outside 0 to 29 falls back to
     * "fullPhrase", the same name as index 0.
     */
    private static String propertyName(int i) {
        switch (i) {
            case 0:
                return "fullPhrase";
            case 1:
                return "mixEnglishInput";
            case 2:
                return "superSP";
            case 3:
                return "fourCode";
            case 4:
                return "codeLength";
            case 5:
                return "emptyClean";
            case 6:
                return "quanPin";
            case 7:
                return "emojiCandidates";
            case 8:
                return "keyboardLayoutStore";
            case 9:
                return "bigCharacterSet";
            case 10:
                return "disableDatabase";
            case 11:
                return "codeTableVersion";
            case 12:
                return "assistCodePlanVersion";
            case 13:
                return "assistPlanName";
            case 14:
                return "codeTableName";
            case 15:
                return "inputPlanName";
            case 16:
                return "assistMode";
            case 17:
                return "moveBack";
            case 18:
                return "wordFirst";
            case 19:
                return "pinyinBar14Key";
            case 20:
                return "codetableInUserDict";
            case 21:
                return "revealAssist";
            case 22:
                return "revealAssistLast";
            case 23:
                return "revealedAssistIndicate";
            case 24:
                return "userDict";
            case 25:
                return "quickUserDict";
            case 26:
                return "extendedDict";
            case 27:
                return "assistInUserDict";
            case 28:
                return "englishInUserDict";
            case 29:
                return "emojiInUserDict";
            default:
                return "fullPhrase";
        }
    }

    private static String getterSignature(int i) {
        switch (i) {
            case 0:
                return "getFullPhrase()Z";
            case 1:
                return "getMixEnglishInput()Z";
            case 2:
                return "getSuperSP()Z";
            case 3:
                return "getFourCode()I";
            case 4:
                return "getCodeLength()I";
            case 5:
                return "getEmptyClean()Z";
            case 6:
                return "getQuanPin()Z";
            case 7:
                return "getEmojiCandidates()Z";
            case 8:
                return "getKeyboardLayoutStore()I";
            case 9:
                return "getBigCharacterSet()Z";
            case 10:
                return "getDisableDatabase()Z";
            case 11:
                return "getCodeTableVersion()I";
            case 12:
                return "getAssistCodePlanVersion()I";
            case 13:
                return "getAssistPlanName()Ljava/lang/String;";
            case 14:
                return "getCodeTableName()Ljava/lang/String;";
            case 15:
                return "getInputPlanName()Ljava/lang/String;";
            case 16:
                return "getAssistMode()I";
            case 17:
                return "getMoveBack()Z";
            case 18:
                return "getWordFirst()Z";
            case 19:
                return "getPinyinBar14Key()Z";
            case 20:
                return "getCodetableInUserDict()Z";
            case 21:
                return "getRevealAssist()Z";
            case 22:
                return "getRevealAssistLast()Z";
            case 23:
                return "getRevealedAssistIndicate()Z";
            case 24:
                return "getUserDict()Z";
            case 25:
                return "getQuickUserDict()Z";
            case 26:
                return "getExtendedDict()Z";
            case 27:
                return "getAssistInUserDict()Z";
            case 28:
                return "getEnglishInUserDict()Z";
            case 29:
                return "getEmojiInUserDict()Z";
            default:
                return "getFullPhrase()Z";
        }
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return ((ConfigManager) this.receiver).getFullPhrase();
            case 1:
                return ((ConfigManager) this.receiver).getMixEnglishInput();
            case 2:
                return ((ConfigManager) this.receiver).getSuperSP();
            case 3:
                return ((ConfigManager) this.receiver).getFourCode();
            case 4:
                return ((ConfigManager) this.receiver).getCodeLength();
            case 5:
                return ((ConfigManager) this.receiver).getEmptyClean();
            case 6:
                return ((ConfigManager) this.receiver).getQuanPin();
            case 7:
                return ((ConfigManager) this.receiver).getEmojiCandidates();
            case 8:
                // keyboardLayoutStore has an int descriptor, so like fourCode and codeLength it is
                // returned as an Integer and written through the Number path in set.
                return ((ConfigManager) this.receiver).getKeyboardLayoutStore();
            case 9:
                return ((ConfigManager) this.receiver).getBigCharacterSet();
            case 10:
                return ((ConfigManager) this.receiver).getDisableDatabase();
            case 11:
                return ((ConfigManager) this.receiver).getCodeTableVersion();
            case 12:
                return ((ConfigManager) this.receiver).getAssistCodePlanVersion();
            case 13:
                return ((ConfigManager) this.receiver).getAssistPlanName();
            case 14:
                return ((ConfigManager) this.receiver).getCodeTableName();
            case 15:
                return ((ConfigManager) this.receiver).getInputPlanName();
            case 16:
                return ((ConfigManager) this.receiver).getAssistMode();
            case 17:
                return ((ConfigManager) this.receiver).getMoveBack();
            case 18:
                return ((ConfigManager) this.receiver).getWordFirst();
            case 19:
                return ((ConfigManager) this.receiver).getPinyinBar14Key();
            case 20:
                return ((ConfigManager) this.receiver).getCodetableInUserDict();
            case 21:
                return ((ConfigManager) this.receiver).getRevealAssist();
            case 22:
                return ((ConfigManager) this.receiver).getRevealAssistLast();
            case 23:
                return ((ConfigManager) this.receiver).getRevealedAssistIndicate();
            case 24:
                return ((ConfigManager) this.receiver).getUserDict();
            case 25:
                return ((ConfigManager) this.receiver).getQuickUserDict();
            case 26:
                return ((ConfigManager) this.receiver).getExtendedDict();
            case 27:
                return ((ConfigManager) this.receiver).getAssistInUserDict();
            case 28:
                return ((ConfigManager) this.receiver).getEnglishInUserDict();
            default:
                return ((ConfigManager) this.receiver).getEmojiInUserDict();
        }
    }

    /**
     * Writes obj through the setter picked by index. Boolean and String properties use a direct
     * cast, so an argument of the wrong type throws ClassCastException before any setter runs.
     */
    @Override
    public final void set(Object obj) {
        switch (this.index) {
            case 0:
                ((ConfigManager) this.receiver).setFullPhrase((Boolean) obj);
                return;
            case 1:
                ((ConfigManager) this.receiver).setMixEnglishInput((Boolean) obj);
                return;
            case 2:
                ((ConfigManager) this.receiver).setSuperSP((Boolean) obj);
                return;
            case 3:
                ((ConfigManager) this.receiver).setFourCode(((Number) obj).intValue());
                return;
            case 4:
                ((ConfigManager) this.receiver).setCodeLength(((Number) obj).intValue());
                return;
            case 5:
                ((ConfigManager) this.receiver).setEmptyClean((Boolean) obj);
                return;
            case 6:
                ((ConfigManager) this.receiver).setQuanPin((Boolean) obj);
                return;
            case 7:
                ((ConfigManager) this.receiver).setEmojiCandidates((Boolean) obj);
                return;
            case 8:
                ((ConfigManager) this.receiver).setKeyboardLayoutStore(((Number) obj).intValue());
                return;
            case 9:
                ((ConfigManager) this.receiver).setBigCharacterSet((Boolean) obj);
                return;
            case 10:
                ((ConfigManager) this.receiver).setDisableDatabase((Boolean) obj);
                return;
            case 11:
                ((ConfigManager) this.receiver).setCodeTableVersion(((Number) obj).intValue());
                return;
            case 12:
                ((ConfigManager) this.receiver).setAssistCodePlanVersion(((Number) obj).intValue());
                return;
            case 13:
                ((ConfigManager) this.receiver).setAssistPlanName((String) obj);
                return;
            case 14:
                ((ConfigManager) this.receiver).setCodeTableName((String) obj);
                return;
            case 15:
                ((ConfigManager) this.receiver).setInputPlanName((String) obj);
                return;
            case 16:
                ((ConfigManager) this.receiver).setAssistMode(((Number) obj).intValue());
                return;
            case 17:
                ((ConfigManager) this.receiver).setMoveBack((Boolean) obj);
                return;
            case 18:
                ((ConfigManager) this.receiver).setWordFirst((Boolean) obj);
                return;
            case 19:
                ((ConfigManager) this.receiver).setPinyinBar14Key((Boolean) obj);
                return;
            case 20:
                ((ConfigManager) this.receiver).setCodetableInUserDict((Boolean) obj);
                return;
            case 21:
                ((ConfigManager) this.receiver).setRevealAssist((Boolean) obj);
                return;
            case 22:
                ((ConfigManager) this.receiver).setRevealAssistLast((Boolean) obj);
                return;
            case 23:
                ((ConfigManager) this.receiver).setRevealedAssistIndicate((Boolean) obj);
                return;
            case 24:
                ((ConfigManager) this.receiver).setUserDict((Boolean) obj);
                return;
            case 25:
                ((ConfigManager) this.receiver).setQuickUserDict((Boolean) obj);
                return;
            case 26:
                ((ConfigManager) this.receiver).setExtendedDict((Boolean) obj);
                return;
            case 27:
                ((ConfigManager) this.receiver).setAssistInUserDict((Boolean) obj);
                return;
            case 28:
                ((ConfigManager) this.receiver).setEnglishInUserDict((Boolean) obj);
                return;
            // As in get, this branch serves index 29 and every index outside 0 to 28, so an
            // unexpected index writes emojiInUserDict.
            default:
                ((ConfigManager) this.receiver).setEmojiInUserDict((Boolean) obj);
                return;
        }
    }
}
