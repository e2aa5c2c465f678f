package com.selritor.loginputandroid.ui.settings.catalog

import android.content.Context
import android.util.Log
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ime.ConfigManager
import unnamed.BindingKind
import unnamed.ConfigRegistry
import unnamed.getManager

/**
 * Reads + parses [R.raw.settings_catalog] on the first access via
 * [get] and holds the resulting [SettingsCatalog] statically.
 *
 * Repeated calls are memoised.
 */
object SettingsCatalogRepository {

    private const val TAG = "SettingsCatalogRepo"

    @Volatile
    private var cached: SettingsCatalog? = null

    /**
     * Load (or return cached) the catalog. Reads
     * [R.raw.settings_catalog] from [Context.applicationContext]'s
     * resources on first call.
     */
    fun get(context: Context): SettingsCatalog {
        // Fast path without locking; safe to read because the field is @Volatile, so a published
        // catalog is seen fully.
        cached?.let { return it }
        synchronized(this) {
            // Second check under the lock: another thread may have filled the cache while this one
            // waited, so the file is read and parsed at most once per cache lifetime.
            cached?.let { return it }
            // Uses the application context so the singleton never holds an Activity.
            val raw = context.applicationContext.resources
                .openRawResource(R.raw.settings_catalog)
                .use { it.readBytes().toString(Charsets.UTF_8) }
            val parsed = SettingsCatalog.parse(raw)
            cached = parsed
            return parsed
        }
    }

    /** Maps each registered key name to its binding. */
    private fun knownBindingsFromRegistry(): Map<String, BindingKind> {
        val manager = ConfigManager.getManager()
        return ConfigRegistry.instance.bindingsFor(manager)
            .associate { binding -> binding.key.name to binding.spec.entitlement }
    }

    /** Validates the catalog against the registry; skipped with a warning if the registry can't be read. */
    private fun validateInDebug(catalog: SettingsCatalog) {
        // Any exception from reading the registry is swallowed and logged; exceptions thrown by
        // validate itself still propagate.
        runCatching { knownBindingsFromRegistry() }.fold(
            onSuccess = { known -> catalog.validate(known) },
            onFailure = { t -> Log.w(TAG, "skip catalog validate — registry unavailable", t) },
        )
    }

    /** Test hook — let tests inject a fake without touching disk. */
    internal fun installForTests(catalog: SettingsCatalog) {
        synchronized(this) { cached = catalog }
    }

    /** Test hook — clear the cache so each test starts fresh. */
    internal fun clearForTests() {
        // After clearing, the next get reads the resource again.
        synchronized(this) { cached = null }
    }
}
