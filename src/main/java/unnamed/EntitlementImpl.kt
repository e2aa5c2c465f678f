package unnamed

/**
 * The app's entitlement, as BillingManager tracks it: entitled only while BillingManager's
 * subscription state holds true (it starts false and only a confirmed purchase may change it).
 */
class EntitlementImpl(@JvmField val kind: Int) : EntitlementProvider {

    /**
     * A null or false value counts as not subscribed; only true entitles.
     */
    fun isSubscribed(): Boolean = BillingManager.subscribedFlow.value == true

    override fun isEntitled(): Boolean = isSubscribed()
}
