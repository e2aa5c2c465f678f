package unnamed;

/** A listener registered on a future (the type PlistWriter's atomic helpers take). */
public final class ListenerNode {
}
