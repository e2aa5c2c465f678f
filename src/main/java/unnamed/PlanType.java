package unnamed;

/** The kinds of input plan: a double-pinyin plan, an assist-code table or a code table. */
public enum PlanType {
    /**
     * Declaration order sets each constant's ordinal and its compareTo order.
     */
    SHUANGPIN,
    ASSIST,
    CODE_TABLE
}
