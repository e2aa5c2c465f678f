package unnamed

/** Tier a settings row's bound config key needs. */
typealias Entitlement = BindingKind
