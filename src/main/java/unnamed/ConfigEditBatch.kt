package unnamed

import kotlin.reflect.KMutableProperty0

/** Collects the edits of one ConfigManager.edit call, in the order they are put. */
class ConfigEditBatch {
    val edits: MutableList<ConfigEdit> = ArrayList()

    fun put(property: KMutableProperty0<*>, value: Any?) {
        // A repeated property is kept as a second edit; nothing here merges them.
        edits.add(ConfigEdit(property, value))
    }
}
