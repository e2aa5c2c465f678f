package unnamed

/** A read-only view of a state flow: exposes the current value without write access. */
class ReadOnlyStateFlow(private val flow: StateFlow) : StateFlow {
    override val value: Any?
        get() = flow.value
}
