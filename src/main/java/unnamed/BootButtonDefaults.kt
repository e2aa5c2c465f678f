package unnamed

/**
 * Boot-button map used when no BootButtons plist can be read. No mapping is built in, so key
 * presses then dispatch no boot-button command.
 */
object BootButtonDefaults {
    val map: Map<String, Any> = emptyMap()
}
