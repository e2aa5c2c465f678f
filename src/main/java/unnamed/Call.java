package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A call registered with a CallOwner: the handles that cancel it and the callback run when it is
 * cancelled (null when there is none).
 */
public class Call {
    /**
     * Iteration sees a snapshot, so adding or removing handles during it does not throw.
     */
    public final CopyOnWriteArrayList<Cancellable> cancellables = new CopyOnWriteArrayList<>();
    public Action2 enabledChangedCallback;
}
