package unnamed

/** Receives a row the code-table row editor saved. */
typealias RowSavedListener = (PlanRow) -> Unit
