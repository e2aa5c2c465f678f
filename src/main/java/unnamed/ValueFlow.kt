package unnamed

/** Joins a [host] to the [source] it takes its values from. */
class ValueFlow(@JvmField val host: ValueHost, @JvmField val source: ValueSource)
