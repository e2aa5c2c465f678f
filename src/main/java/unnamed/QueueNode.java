package unnamed;

/** A waiting thread's node in a future's wait queue (the type PlistWriter's atomic helpers take). */
public final class QueueNode {
}
