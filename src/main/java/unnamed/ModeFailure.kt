package unnamed

/** A mode change the config refused; [state] is the unchanged input-mode state. */
class ModeFailure(@JvmField val state: InputModeState, @JvmField val reason: PlanCommitError)
