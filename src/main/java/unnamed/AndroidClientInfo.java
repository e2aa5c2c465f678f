package unnamed;

/**
 * The Android side of a ClientInfo; ClientInfo compares and hashes it.
 */
public abstract class AndroidClientInfo {
}
