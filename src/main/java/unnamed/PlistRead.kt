package unnamed

import java.io.File

/** The root dictionary of the plist file; an unreadable or non-dictionary file gives an empty map. */
fun File.readPlist(): Map<String, Any?> = CoroutineSupport.readFile(this)
