/*
 * Lookup table from a MappedEnum constant's ordinal to a dense case number for switch statements:
 * ordinal i maps to i+1 for the first thirteen ordinals. Any slot left unset stays 0, which
 * matches no case.
 */
package unnamed;

public abstract class EnumOrdinalMap {
    public static final int[] $SwitchMap$unnamed$MappedEnum;

    static {
        // The array is sized from the enum's current value count. Each assignment sits in its own
        // try, so a NoSuchFieldError on one entry leaves the others filled.
        int[] ordinals = new int[MappedEnum.values().length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[4] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[5] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[6] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[7] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[8] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[9] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[10] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[11] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[12] = 13;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$unnamed$MappedEnum = ordinals;
    }
}
