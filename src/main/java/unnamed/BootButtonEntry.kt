package unnamed

/**
 * One boot button of a boot-button file: its [key], the text it shows ([display]) and its prefix
 * hints (stored in the file under "prefix-<key>").
 */
class BootButtonEntry(
    @JvmField val key: String,
    @JvmField var display: String,
    @JvmField var prefixMap: MutableMap<String, String>,
)
