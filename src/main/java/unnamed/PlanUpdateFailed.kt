package unnamed

/** Changing the selection failed for [reason]; it stays as [state]. */
class PlanUpdateFailed(@JvmField val state: InputModeState, @JvmField val reason: PlanCommitError) : Effect
