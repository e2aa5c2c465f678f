package unnamed

/** The selection was changed to [state]; [change] tells how. */
class PlanUpdated(@JvmField val state: InputModeState, @JvmField val change: Any)
