package unnamed

/** Kotlin name of the event bus. */
typealias AppEvents = EventBus
