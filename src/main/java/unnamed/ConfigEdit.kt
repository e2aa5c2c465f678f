package unnamed

import kotlin.reflect.KMutableProperty0

/** One requested change: a config property and the value asked for it. */
class ConfigEdit(@JvmField val property: KMutableProperty0<*>, @JvmField val value: Any?)
