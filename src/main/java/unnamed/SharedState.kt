package unnamed

/** Receives the values a flow emits. */
interface SharedState {
    /**
     * May suspend, holding the flow back until the value is handled.
     */
    suspend fun emit(value: Any?)
}
