/*
 * Wraps a list of log requests as a value, with equality, hash and string form all taken from that
 * list alone.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends LogRequestBatch {
    public final ArrayList logRequests;

    public BatchedLogRequest(ArrayList arrayList) {
        this.logRequests = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogRequestBatch)) {
            return false;
        }
        // Two batches are equal when their lists are equal element by element.
        return this.logRequests.equals(((BatchedLogRequest) ((LogRequestBatch) obj)).logRequests);
    }

    @Override
    public final int hashCode() {
        // The list's hash is mixed with a fixed constant, so equal lists still give equal hashes.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
