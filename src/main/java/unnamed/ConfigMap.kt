package unnamed

/** The raw key/value map of config.json's payload, keyed by ConfigKeys name. */
class ConfigMap(val data: MutableMap<String, Any>)
