package unnamed;

/**
 * Four levels, numbered 1 to 4 by CommonUtils.mapLevelType.
 */
public enum LevelType {
    /**
     * mapLevelType numbers this 1, and each following constant one higher.
     */
    LEVEL_1,
    LEVEL_2,
    LEVEL_3,
    LEVEL_4
}
