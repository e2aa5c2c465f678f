package unnamed

/** Kotlin name of a preview session over ConfigManager values. */
typealias ConfigPreview = PreviewSession
