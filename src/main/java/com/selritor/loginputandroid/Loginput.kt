package com.selritor.loginputandroid

import android.app.Application

/** The application class named in the manifest; keeps the running instance for code without a Context. */
class Loginput : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: Loginput
            private set
    }
}
