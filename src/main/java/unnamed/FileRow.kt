package unnamed

/** A row of the extended-dictionary list for a downloaded dictionary file; [status] is null when it is not loaded. */
data class FileRow(@JvmField val name: String, @JvmField val status: String?)
