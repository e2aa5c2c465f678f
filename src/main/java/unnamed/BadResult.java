/*
 * A result that carries a reason string. Equality, hash and text form all come from that reason
 * alone, so two BadResult objects with equal reasons are equal and hash alike.
 */
package unnamed;

public final class BadResult extends BaseResult {
    public final String reason;

    public BadResult(String reason) {
        super();
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BadResult) {
                BadResult result = (BadResult) other;
                if (this.reason.equals(result.reason)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        // For example, a reason of timeout gives Bad(reason=timeout), if StringHelper.concat joins
        // its three parts in order.
        return StringHelper.concat("Bad(reason=", this.reason, ")");
    }
}
