package unnamed;

/**
 * Stand-in for the Play billing library's pending-purchases setting (which can't be had here):
 * which pending purchase kinds the client accepts; the kind is kept as given.
 */
public final class PendingPurchases {
    public final int kind;

    public PendingPurchases(int kind) {
        this.kind = kind;
    }
}
