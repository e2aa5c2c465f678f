package com.selritor.loginputandroid

import android.app.Application
import unnamed.BillingManager

/** The application class named in the manifest; keeps the running instance for code without a Context. */
class Loginput : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before BillingManager is created, so Loginput.instance can be read from then on.
        instance = this
        // The store connection: its purchases decide the entitlement that ConfigManager and
        // PaidFeatureGuard read.
        BillingManager.instance = BillingManager(this)
    }

    companion object {
        /**
         * Java reads this as Loginput.getInstance(); the setter is private, so only onCreate
         * assigns it.
         */
        @JvmStatic
        lateinit var instance: Loginput
            private set
    }
}
