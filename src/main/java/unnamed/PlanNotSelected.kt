package unnamed

/** The plan in question is not the selected one, so the selection stays as [state]. */
class PlanNotSelected(@JvmField val state: InputModeState)
