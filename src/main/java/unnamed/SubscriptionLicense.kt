package unnamed

/** The account a sideload subscription code is redeemed for: its e-mail and this device's id. */
class SubscriptionLicense(
    @JvmField val email: String,
    @JvmField val deviceId: String,
)
