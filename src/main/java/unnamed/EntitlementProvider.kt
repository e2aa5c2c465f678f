package unnamed

/** Answers whether the user holds the subscription that unlocks PAID config keys. */
fun interface EntitlementProvider {
    /**
     * True only while the subscription is held; false keeps PAID keys locked.
     */
    fun isEntitled(): Boolean
}
