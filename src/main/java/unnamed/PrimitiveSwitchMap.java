/*
 * Builds a table from each PrimitiveKind ordinal to a fixed case number, from BOOLEAN as 1 to
 * DOUBLE as 8, so switches branch on numbers that do not depend on the enum's order.
 */
package unnamed;

public abstract class PrimitiveSwitchMap {
    public static final int[] $SwitchMap$unnamed$PrimitiveKind;

    static {
        int[] map = new int[PrimitiveKind.values().length];
        try {
            // A constant missing at run time raises NoSuchFieldError; that constant is skipped and
            // its slot keeps 0, which matches no case.
            map[PrimitiveKind.BOOLEAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PrimitiveKind.CHAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PrimitiveKind.BYTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PrimitiveKind.SHORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PrimitiveKind.INT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[PrimitiveKind.FLOAT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[PrimitiveKind.LONG.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[PrimitiveKind.DOUBLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$PrimitiveKind = map;
    }
}
