package unnamed

/** Tier of a config key in the registry. */
typealias ConfigTier = BindingKind
