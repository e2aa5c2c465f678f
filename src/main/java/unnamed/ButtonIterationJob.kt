package unnamed

class ButtonIterationJob(
    private val owner: KeyboardHolder
) {
    /**
     * Yields one pair per button, grouped by type in the iteration order of extra. A type with no
     * buttons yields nothing.
     */
    suspend fun collect(collector: CoroutineSequence) {
        for ((type, buttons) in owner.gridAnimator.extra) {
            for (button in buttons) {
                collector.yield(NameValuePair(type, button))
            }
        }
    }
}
