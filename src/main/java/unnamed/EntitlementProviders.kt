package unnamed

/** Entitlement providers of the config core. */
object EntitlementProviders {
    /**
     * Used by ConfigManager unless another provider is given: the store's entitlement, which
     * BillingManager holds (paid only while its store reports a confirmed purchase).
     */
    @JvmField
    var defaultProvider: EntitlementProvider = BillingManager.entitlement
}
