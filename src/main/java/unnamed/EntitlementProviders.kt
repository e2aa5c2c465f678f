package unnamed

/** Entitlement providers of the config core. */
object EntitlementProviders {
    /**
     * Used by ConfigManager unless another provider is given. Nothing is paid until the store
     * installs a provider that reports a confirmed purchase.
     */
    @JvmField
    var defaultProvider: EntitlementProvider = EntitlementProvider { false }
}
