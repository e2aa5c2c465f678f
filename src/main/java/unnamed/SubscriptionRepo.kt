package unnamed

import android.content.Context

/** Redeeming sideload subscription codes, through the licence server (LicenseClient). */
object SubscriptionRepo {
    /** Redeems [code] for [lic]; true only when the licence server accepted it. */
    @JvmStatic
    fun performRedeem(context: Context, lic: SubscriptionLicense, code: String): Boolean =
        LicenseClient.checkLicense(context, code, lic.email, lic.deviceId, false)
}
