package unnamed

/**
 * Boot-button map used when no BootButtons plist can be read, and the content of a new default
 * BootButtons file: the built-in table of ImeShortcutTable (what a swipe on each letter key types
 * or runs, its "⇣" variant and the per-key prefix maps).
 */
object BootButtonDefaults {
    /**
     * The cast makes no copy, so this is the same map object as ImeShortcutTable.shortcuts.
     */
    @Suppress("UNCHECKED_CAST")
    val map: Map<String, Any> = ImeShortcutTable.shortcuts as Map<String, Any>
}
