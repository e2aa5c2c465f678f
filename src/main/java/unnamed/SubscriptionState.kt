package unnamed

/** The user's subscription as the installed entitlement provider reports it. */
class SubscriptionState private constructor() {

    /** True only when the entitlement provider confirms the subscription. */
    fun isActive(): Boolean = EntitlementProviders.defaultProvider.isEntitled()

    /**
     * The only instance, since the constructor is private. isActive asks the provider on every
     * call; nothing is cached.
     */
    companion object {
        @JvmStatic
        val instance = SubscriptionState()
    }
}
