package unnamed

/**
 * A mode change that waits for a choice first (code-table mode with no code table chosen); [state]
 * is the unchanged input-mode state.
 */
class ModePending(@JvmField val state: InputModeState, @JvmField val mode: InputMode)
