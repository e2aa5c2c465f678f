/*
 * Builds tables once, at class load, that turn an enum constant's ordinal into a small case number
 * counting from 1, for ModeKind and ActionKind.
 */
package unnamed;

// Ordinal-to-case tables used by switch statements over the enums.
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$ModeKind;
    public static final int[] $SwitchMap$unnamed$ActionKind;

    static {
        int[] modeMap = new int[ModeKind.values().length];
        try {
            // ModeKind ordinals 0 to 3 map straight to cases 1 to 4; any other ordinal keeps the
            // array default 0, which matches no case.
            modeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ModeKind = modeMap;
        int[] intEnumMap = new int[IntEnumValues.of(4).length];
        try {
            intEnumMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            intEnumMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            intEnumMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            intEnumMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] actionMap = new int[ActionKind.values().length];
        try {
            actionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // ActionKind is not in ordinal order: ordinal 4 maps to case 3, so ordinals 2 and 3
            // become cases 4 and 5, and ordinal 5 becomes case 6.
            actionMap[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ActionKind = actionMap;
    }
}
