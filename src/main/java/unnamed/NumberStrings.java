/*
 * Appends an int's decimal text to a prefix; concatInt(7, "id ") gives "id 7".
 */
package unnamed;

/**
 * Number-to-text helpers.
 */
public final class NumberStrings {
    private NumberStrings() {
    }

    public static String concatInt(int value, String prefix) {
        return prefix + value;
    }
}
