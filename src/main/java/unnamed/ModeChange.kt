package unnamed

/** A request to run the keyboard in another input [mode]. */
class ModeChange(@JvmField val mode: InputMode)
