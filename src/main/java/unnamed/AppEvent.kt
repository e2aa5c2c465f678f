package unnamed

/** Kotlin name of the event-bus events. */
typealias AppEvent = ConfigEvent
