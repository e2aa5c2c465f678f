package unnamed

/** A mode change that took effect; [state] is the input-mode state now in the config. */
class ModeSuccess(@JvmField val state: InputModeState)
