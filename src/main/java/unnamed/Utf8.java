/*
 * Builds switch tables that map each enum constant's ordinal to a case number one higher.
 */
package unnamed;

/**
 * Switch maps: enum ordinal to case number (ordinal + 1).
 */
public final class Utf8 {
    public static final int[] $SwitchMap$unnamed$LevelType = caseNumbers(LevelType.values().length);
    public static final int[] $SwitchMap$unnamed$WhitePointType = caseNumbers(WhitePointType.values().length);

    private Utf8() {
    }

    /**
     * For a count of 3 this gives {1, 2, 3}, so ordinal 0 selects case 1.
     */
    private static int[] caseNumbers(int count) {
        int[] map = new int[count];
        for (int i = 0; i < count; i++) {
            map[i] = i + 1;
        }
        return map;
    }
}
