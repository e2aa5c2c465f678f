package unnamed

/** Kind of a config binding in the registry: free to change, or behind the subscription. */
enum class BindingKind { FREE, PAID }
