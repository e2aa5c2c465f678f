package unnamed

class ButtonIterationJob(
    private val owner: KeyboardController
) {
    /**
     * Yields one pair per button of the board, grouped by key code in the order of buttonsByKey. A
     * code with no buttons yields nothing.
     */
    suspend fun collect(collector: CoroutineSequence) {
        for ((type, buttons) in owner.keyboardLayout.buttonsByKey as Map<*, Array<*>>) {
            for (button in buttons) {
                collector.yield(NameValuePair(type, button))
            }
        }
    }
}
