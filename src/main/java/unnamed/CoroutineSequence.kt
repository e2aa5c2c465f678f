package unnamed

/** Receives, one at a time, the values a suspending producer yields. */
fun interface CoroutineSequence {
    /**
     * May suspend. The producer yields its next value only after this call returns.
     */
    suspend fun yield(value: Any?)
}
