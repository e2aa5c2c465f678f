/*
 * Enumerates four input modes; their ordinals follow declaration order.
 */
package unnamed;

public enum InputMode {
    PINYIN,
    SHUANGPIN,
    CODE_TABLE,
    MIX,
}
