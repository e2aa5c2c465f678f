package unnamed

/**
 * What a settings row shows: its current [value], whether it can be used ([enabled]), whether the
 * user may use it at all ([entitled]) and whether the row it depends on is off ([parentOff]).
 */
data class RowState(
    val id: String,
    val binding: String?,
    val value: Any?,
    val enabled: Boolean,
    val entitled: Boolean,
    val parentOff: Boolean,
) {
    /** This state with [value] in place of the current one. */
    fun withValue(value: Any?): RowState = copy(value = value)

    /**
     * Lets Java callers write RowState.withValue(state, v); the result is the same as the member.
     */
    companion object {
        /** [state] with [value] in place of its current one. */
        @JvmStatic
        fun withValue(state: RowState, value: Any?): RowState = state.withValue(value)
    }
}
