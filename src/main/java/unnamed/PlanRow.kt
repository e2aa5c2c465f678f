package unnamed

/** One row of a text plan: two columns and an optional third (the weight of a code table). */
data class PlanRow(val first: String, val second: String, val third: String)
