package unnamed

/** Kotlin name of a config registry entry. */
typealias ConfigBinding = ConfigEntry
