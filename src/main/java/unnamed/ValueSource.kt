package unnamed

/** Where a [ValueFlow] takes its values from. */
interface ValueSource
