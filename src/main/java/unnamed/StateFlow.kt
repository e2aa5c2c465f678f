package unnamed

/** A shared flow that always has a current value. */
interface StateFlow {
    /**
     * Typed Any?, so the current value may be null.
     */
    val value: Any?
}
