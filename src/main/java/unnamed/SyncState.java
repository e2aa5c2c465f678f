package unnamed;

/** The state of a future that PlistWriter's atomic helpers update. */
public class SyncState {
}
