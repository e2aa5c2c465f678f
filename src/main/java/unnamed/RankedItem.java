package unnamed;

/**
 * An item with a rank; a lower rank sorts first among items the main ordering ties.
 */
public class RankedItem {
    /**
     * Ranks are only compared, so any int works.
     */
    public final int rank;

    public RankedItem(int rank) {
        this.rank = rank;
    }
}
