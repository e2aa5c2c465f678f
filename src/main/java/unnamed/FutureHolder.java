package unnamed;

/** A future that can tell, without waiting, the failure it ended with. */
public interface FutureHolder {
    /** The failure the future ended with, or null when it has not failed (or is not done). */
    Throwable tryGetFailure();
}
