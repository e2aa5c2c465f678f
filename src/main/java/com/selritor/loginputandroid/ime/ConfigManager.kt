/*
 * Holds the keyboard's settings as mutable properties on one shared instance, loads them from
 * config.json in app storage when constructed, and writes them back after each change.
 * Construction first recopies bundled model files and databases when the stored app version code
 * differs, then reads the JSON, applies each registry binding's value and loads the two plist
 * maps. Changes go through edit, which merges, checks and orders the staged values, applies them,
 * calls persistCurrent and restores the old values if saving fails. persistCurrent writes every
 * binding under a "data" envelope, resets paid-tier values when not entitled, reloads the plists
 * and posts ConfigChanged on the main looper. Properties held in previewOwners cannot be edited
 * directly, and a save writes those previews' pending values instead.
 */
package com.selritor.loginputandroid.ime

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.annotation.Keep

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selritor.loginputandroid.Loginput
import com.selritor.loginputandroid.R

import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference

import kotlin.reflect.KMutableProperty0

import unnamed.AppEvent
import unnamed.AppEvents
import unnamed.BootButtonDefaults
import unnamed.ComparatorAdapter
import unnamed.ConfigBinding
import unnamed.ConfigEdit
import unnamed.ConfigEditBatch
import unnamed.ConfigMap
import unnamed.ConfigPreview
import unnamed.ConfigRegistry
import unnamed.ConfigTier
import unnamed.CoroutineSupport
import unnamed.DesktopMemoryMode
import unnamed.EntitlementProvider
import unnamed.EntitlementProviders
import unnamed.HostPlatform
import unnamed.ConfigEntry
import unnamed.JsonTypes
import unnamed.ListUtil
import unnamed.Navigation
import unnamed.PasteboardSettingsState
import unnamed.PerformanceMode
import unnamed.TestHooks

/**
 * The testHooks constructor parameter is not assigned to the testHooks field, which stays null.
 */
@Keep class ConfigManager(
    @JvmField val entitlementProvider: EntitlementProvider = EntitlementProviders.defaultProvider,
    testHooks: TestHooks?,
) {

    /**
     * Java-friendly form that passes null hooks.
     */
    constructor(entitlementProvider: EntitlementProvider = EntitlementProviders.defaultProvider) :
        this(entitlementProvider, null)

    companion object {
        // Kotlin's default lazy is synchronized, so the first getInstance call runs the whole init
        // block, including asset copying and file reads, exactly once.
        @JvmField
        val sharedProvider = lazy { ConfigManager() }

        /** The shared ConfigManager (sharedProvider's value). */
        @JvmStatic
        fun getInstance(): ConfigManager = sharedProvider.value

        // A separate preferences file from the one named by R.string.shared_pref_name; it holds
        // only the current English mode flag.
        private const val LOCAL_STATE_PREFERENCES = "keyboard_local_state"
        private const val CURRENT_ENGLISH_MODE_KEY = "current_english_mode"
        // Resolved against filesDir by both loadConfigFromFile and persistCurrent.
        private const val CONFIG_FILE_PATH = "config.json"
    }

    /**
     * Set from the application context in init; later methods still guard against null and then
     * return false or do nothing.
     */
    private var context: Context? = null
    private var testHooks: TestHooks? = null
    /**
     * Raw map decoded from the file's payload. persistCurrent updates this same map and writes all
     * of it, so keys that no binding knows about survive a save.
     */
    private var configMap: ConfigMap = ConfigMap(LinkedHashMap())
    @JvmField
    val previewOwners = LinkedHashMap<KMutableProperty0<*>, ConfigPreview>()
    @get:JvmName("getConfigBindings\$app")
    internal val configBindings: List<ConfigBinding> by lazy(LazyThreadSafetyMode.NONE) {
        ConfigRegistry.instance.bindingsFor(this)
    }
    /**
     * Keyed by Kotlin property name and filled before the file is loaded, so it holds the
     * initializer values of PAID properties, not saved ones.
     */
    private var paidPropertyDefaults: Map<String, Any?> = emptyMap()

    var nineKeyQuickPuncList: List<String> =
        listOf("，", "。", "？", "！", "……", "@", "%")
    var fullPhrase: Boolean = true
    var mixEnglishInput: Boolean = true
    var superSP: Boolean = true
    var clickSound: Boolean = false
    var clickVibrate: Boolean = true
    var clickVibrateIncludeCandidates: Boolean = false
    var shiftMode: Int = 0
    var doubleSpace: Boolean = true
    var bigCharacterSet: Boolean = false
    var spaceConfirmation: Boolean = true
    /**
     * Turning history off also forces protection off.
     */
    var pasteBoardHistory: Boolean = false
        set(value) {
            field = value
            if (!value) {
                pasteBoardProtection = false
            }
        }
    /**
     * Protection stays false unless history is already true when it is set, so the order of
     * assignments decides the outcome; loadFromMap and edit handle this after applying.
     */
    var pasteBoardProtection: Boolean = false
        set(value) {
            field = value && pasteBoardHistory
        }
    var codeLength: Int = 4
    var zFullSpell: Boolean = false
    var skinColor: Int = 0
    var keyboardLayoutStore: Int = 0
    var quanPin: Boolean = true
    var l2n: Boolean = false
    var f2h: Boolean = false
    var c2ch: Boolean = false
    var z2zh: Boolean = false
    var s2sh: Boolean = false
    var s2T: Boolean = false
    var s2tShowS: Boolean = false
    var s2tType: Int = 0
    var userDict: Boolean = true
    var englishInUserDict: Boolean = true
    var emojiInUserDict: Boolean = false
    var codetableInUserDict: Boolean = false
    var extendedDict: Boolean = false
    var spaceUpThink: Boolean = false
    var assistInUserDict: Boolean = false
    var maskAutoReplace: Boolean = false
    var keyFeedbackType: Int = 1
    var emptySlide: Boolean = true
    var persistedEnMode: Boolean = false
    var firstColor: Boolean = false
    var firstColorValue: Int = -687585
    var firstBold: Boolean = false
    var maskKey: String = "`"
    var fourCode: Int = 0
    var SJRQXQ: Boolean = true
    var thinking: Boolean = true
    var autoCap: Boolean = true
    var usePopView: Boolean = true
    var spaceButtonText: String = "空格"
    var spaceButtonTextEn: String = "Space"
    var spaceAnimation: Boolean = true
    var moveCursorOnlySpace: Boolean = false
    /**
     * Clamped on every write, for example 200 is stored as 140 and -5 as 0.
     */
    var cursorMoveSpeed: Int = 70
        set(value) {
            field = value.coerceIn(0, 140)
        }
    var oneHandWidth: Float = 0.8f
    var quickPaste: Boolean = false
    var en2eng: Boolean = false
    var r2l: Boolean = false
    var gn2ng: Boolean = false
    var in2ing: Boolean = false
    var on2ong: Boolean = false
    var mg2ng: Boolean = false
    var an2ang: Boolean = false
    var autoBlank: Boolean = false
    var emojiCandidates: Boolean = true
    /**
     * Negative means off; isCodeTableModeOn checks for at least 0.
     */
    var codeTableVersion: Int = -1
    /**
     * Negative means off; isAssistCodeModeOn checks for at least 0.
     */
    var assistCodePlanVersion: Int = -1
    var iou2iu: Boolean = false
    var uei2ui: Boolean = false
    var uen2un: Boolean = false
    var zGoScreen: Boolean = false
    var zAlwaysPlaceholder: Boolean = false
    var zRepeat: Boolean = false
    var lockPunc: Boolean = true
    var quickUserDict: Boolean = false
    var longPressSettings: Boolean = true
    var revealCode: Boolean = false
    var moveBack: Boolean = true
    var bufferDisplayPosition: Int = 1
    var bufferDisplayStyle: Int = 0
    var maskOnlyCharacter: Boolean = true
    var maskKey_iOS: Int = -1
    var wordFirst: Boolean = true
    var revealAssist: Boolean = true
    var assistMode: Int = 0
    var revealAssistLast: Boolean = true
    var revealedAssistIndicate: Boolean = false
    var pinyinCorrectionLevel: Int = 1
    var stopTextReplacement: Boolean = false
        private set
    var disableDatabase: Boolean = false
    var disableSwipeDownToEmoji: Boolean = false
    var lockUpperCase: Boolean = false
    var pinyinBar14Key: Boolean = false
    var swipeInputBuffer: Boolean = false
    var reverseSwipe: Boolean = false
    var emptyClean: Boolean = false
    var lockEmoji: Boolean = false
    var forceEngPunc: Boolean = false
    var moveCursorWhenInput: Boolean = false
    var voiceOverLibVersion: Int = 0
    var voiceOverReadStyle: Int = 0
    var autoHalfPuncAfterNumber: Boolean = false
    var assistPlanName: String = "不使用辅码"
    var codeTableName: String = "不使用主码表"
    var inputPlanName: String = "智能ABC"
    var bootButtonName: String = "BootButtons.plist"
    /**
     * Filled by loadPlistThingy from the plan named by inputPlanName.
     */
    var inputPlanMap: Map<String, Any> = emptyMap()
    /**
     * Filled by loadPlistThingy from the file named by bootButtonName.
     */
    var bootButtonMap: Map<String, Any> = emptyMap()
    /**
     * Portrait height; getKeyboardHeightGetter returns 80% of it in landscape.
     */
    var keyboardHeight: Float = 0f

    init {
        // context starts null, so this block always runs once per instance.
        if (context == null) {
            val ctx = Loginput.instance.applicationContext
            context = ctx

            // Copy bundled assets again whenever the app version changes.
            ListUtil.log("extractAssets")

            var shouldCopyAssets = false
            // Compares the installed version code with the one saved last time to decide whether
            // bundled files must be copied again.
            val versionCode: Long = run {
                val sdk = Build.VERSION.SDK_INT
                // API 33 added the PackageInfoFlags overload; older levels use the int-flag call.
                val pkgInfo = if (sdk >= 33) {
                    ctx.packageManager.getPackageInfo(
                        ctx.packageName,
                        PackageManager.PackageInfoFlags.of(0)
                    )
                } else {
                    @Suppress("DEPRECATION")
                    ctx.packageManager.getPackageInfo(ctx.packageName, 0)
                }
                // longVersionCode exists from API 28; older levels widen the int versionCode.
                if (sdk >= 28) {
                    pkgInfo.longVersionCode
                } else {
                    @Suppress("DEPRECATION")
                    pkgInfo.versionCode.toLong()
                }
            }
            ListUtil.log("FileSync: $versionCode")
            val preferences = ctx.getSharedPreferences(
                ctx.getString(R.string.shared_pref_name),
                Context.MODE_PRIVATE
            )
            val savedCode = preferences.getLong("versionCode", 0L)
            // A saved value of 0 means nothing was recorded yet, such as on a first install. The
            // new code is saved before the copying below runs.
            if (savedCode != versionCode || savedCode == 0L) {
                shouldCopyAssets = true
                preferences.edit().putLong("versionCode", versionCode).apply()
            }
            if (shouldCopyAssets) {
                // Written into filesDir and overwriting earlier copies. Unlike the database loop,
                // an exception here is not caught and ends construction.
                val assets = listOf("log.binlm", "log.pydat", "log.vocab.bin")
                for (assetName in assets) {
                    val input = ctx.assets.open(assetName)
                    ctx.openFileOutput(assetName, Context.MODE_PRIVATE).use { outputStream ->
                        outputStream.write(input.readBytes())
                    }
                    input.close()
                }
            }
            if (shouldCopyAssets) {
                val files = listOf("english.db", "emoji.db", "smartHint.db", "superJP.db")
                for (fileName in files) {
                    // getDatabasePath points into the app's databases directory, which may not
                    // exist yet, hence the mkdirs.
                    val outFile = ctx.getDatabasePath(fileName)
                    outFile.parentFile?.mkdirs()
                    // Each database is copied on its own, so one failure is logged and the rest
                    // are still copied.
                    try {
                        ctx.assets.open(fileName).use { inputStream ->
                            FileOutputStream(outFile).use { output ->
                                inputStream.copyTo(output)
                            }
                        }
                        Log.d("Database", "Database $fileName copied from assets")
                    } catch (e: Exception) {
                        Log.e("Database", "Error copying database: ${e.message}")
                    }
                }
            }
            ListUtil.log("extractAssets done")

            ListUtil.log("load config")
            // Set before loading so a saved value, if bound, can override the computed default.
            keyboardHeight = ListUtil.defaultKeyboardHeight(ctx)
            // Must run before loadConfigFromFile, so the captured paid values are the initializers
            // and not values from the file.
            paidPropertyDefaults = capturePaidPropertyDefaults()
            loadConfigFromFile()
            ListUtil.log("load config done")

            WeakReference(ctx.applicationContext)
            // Stored globally in Navigation for use outside this class.
            Navigation.audioManager = ctx.getSystemService("audio") as AudioManager
            ListUtil.log("load feedback done")
        }
    }

    private fun capturePaidPropertyDefaults(): Map<String, Any?> {
        // Only PAID-tier bindings are captured; enforceSubscription falls back to
        // spec.defaultValue for any other non-FREE tier.
        val defaults = configBindings
            .filter { it.spec.tier == ConfigTier.PAID }
            .associate { binding -> binding.property.name to binding.property.get() }
        return defaults
    }

    /**
     * The target type comes from the binding's default value. JSON numbers decoded into a generic
     * map arrive as a numeric type that is narrowed here, for example 4.0 becomes Int 4. A
     * mismatched type throws, and loadFromMap catches it.
     */
    private fun convertRegistryValue(value: Any?, defaultValue: Any?): Any? {
        return when (defaultValue) {
            is Int -> (value as Number).toInt()
            is Float -> (value as Number).toFloat()
            is Double -> (value as Number).toDouble()
            is Long -> (value as Number).toLong()
            is Boolean -> value as Boolean
            is String -> value as String
            is List<*> -> {
                (value as? List<*>)?.map { it.toString() } ?: defaultValue
            }
            else -> value
        }
    }

    private fun ingestConfigJson(jsonString: String) {
        val q = Gson()
        // Malformed JSON yields null instead of throwing.
        val envelope = runCatching { q.fromJson(jsonString, JsonObject::class.java) }.getOrNull()
        // The settings payload is stored under "data", or under "a".
        val payloadJson = envelope?.let { json ->
            sequenceOf("data", "a").mapNotNull { key -> json.get(key) }.firstOrNull()
        }
        // A payload that is not an object fails to parse as a map and also yields null.
        val parsed = payloadJson?.let {
            runCatching { q.fromJson<MutableMap<String, Any>>(it, JsonTypes.mapType) }.getOrNull()
        }
        // Any failure leaves an empty map, so every property keeps its current value during
        // loadFromMap.
        configMap = ConfigMap(parsed ?: LinkedHashMap())
        if (parsed == null) {
            ListUtil.log("ConfigManager: config.json unreadable or empty envelope — using defaults")
        }
    }

    private fun loadConfigFromFile() {
        val ctx = context ?: return
        // If the file is missing, configMap is left unchanged; on a reload the previously read map
        // is applied again.
        val configFile = File(ctx.filesDir, CONFIG_FILE_PATH)
        if (configFile.exists()) {
            val rawFileContent = configFile.readText()
            ingestConfigJson(rawFileContent)
        }
        loadFromMap()
        loadPlistThingy(ctx)
    }

    private fun loadFromMap() {
        for (binding in configBindings) {
            // Without entitlement, paid properties are not read at all and keep their current
            // values.
            if (!entitlementProvider.isEntitled() && binding.spec.tier == ConfigTier.PAID) {
                continue
            }
            val propertyName = binding.spec.key.name
            var rawValue: Any? = configMap.data[propertyName]
            // The legacy key is consulted only when the current key is absent, and its value
            // passes through the binding's legacyTransform first.
            if (rawValue == null) {
                // Fall back to a value stored under the legacy key.
                rawValue = binding.legacyKey?.let { oldKey -> configMap.data[oldKey.name] }?.let { oldValue ->
                    binding.legacyTransform(oldValue)
                }
            }
            if (rawValue != null) {
                // A failed conversion or coercion skips just that property and logs its key.
                runCatching {
                    val targetValue = ConfigEntry.coerceValue(
                        binding,
                        convertRegistryValue(rawValue, binding.spec.defaultValue)
                    )
                    binding.property.set(targetValue)
                }.onFailure {
                    ListUtil.log("convertValueToType failed skip. [$propertyName]")
                }
            }
        }
        // History and protection can be applied in either binding order, so protection is cleared
        // afterwards if history ended up off.
        normalizePasteboardState()
    }

    private fun loadPlistThingy(ctx: Context) {
        // The file name is built from inputPlanName; an empty result falls back to the built-in
        // map below.
        inputPlanMap = CoroutineSupport.loadPlist(ctx, "ShuangpinPlan/$inputPlanName.plist")
        if (inputPlanMap.isEmpty()) {
            val assoc = mapOf(
                "Special" to mapOf(
                    "yv" to "yu",
                    "jv" to "ju",
                    "xv" to "xu"
                ),
                "Sheng" to mapOf(
                    "q" to "q", "w" to "w", "e" to "",
                    "r" to "r", "t" to "t", "y" to "y",
                    "u" to "sh", "i" to "ch", "o" to "zh",
                    "p" to "p", "a" to "zh", "s" to "s",
                    "d" to "d", "f" to "f", "g" to "g",
                    "h" to "h", "j" to "j", "k" to "k",
                    "l" to "l", "z" to "z", "x" to "x",
                    "c" to "c", "v" to "sh", "b" to "b",
                    "n" to "n", "m" to "m"
                ),
                "Yun" to mapOf(
                    "q" to "ua|ian", "w" to "ei|vn", "e" to "e",
                    "r" to "ou", "t" to "iu", "y" to "un",
                    "u" to "er|u", "i" to "i", "o" to "uo|o",
                    "p" to "ie", "a" to "a", "s" to "ao",
                    "d" to "an", "f" to "ang", "g" to "uai|ing",
                    "h" to "ai|ue", "j" to "eng|van", "k" to "en|ia",
                    "l" to "ong|iong", "z" to "uan", "x" to "ue|uang",
                    "c" to "ian", "v" to "ui|v", "b" to "in",
                    "n" to "ui|iang"
                ),
                "Version" to "2.0"
            )
            inputPlanMap = assoc
        }
        bootButtonMap = CoroutineSupport.loadPlist(ctx, "BootButtons/$bootButtonName")
        // An empty or missing boot-button plist falls back to BootButtonDefaults.map.
        if (bootButtonMap.isEmpty()) {
            bootButtonMap = BootButtonDefaults.map
        }
    }

    private fun normalizePasteboardState() {
        if (!pasteBoardHistory) {
            pasteBoardProtection = false
        }
    }

    internal fun persistCurrent(committingPreview: ConfigPreview? = null, retainSanitizedMapOnFailure: Boolean = false): Boolean {
        // Copy kept so a failed write can restore the map to its state before this call.
        val backupMap = LinkedHashMap(configMap.data)
        for (binding in configBindings) {
            val configInfo = binding.spec
            val property = binding.property
            val propertyName = configInfo.key.name
            // Without entitlement, paid keys are removed so they are not written to the file.
            if (!entitlementProvider.isEntitled() && binding.spec.tier == ConfigTier.PAID) {
                configMap.data.remove(propertyName)
            } else {
                // A property held by another preview is saved with that preview's value.
                val sourcePreview = previewOwners[property]
                val propertyValue = if (sourcePreview == null || sourcePreview === committingPreview) {
                    property.get()
                } else {
                    sourcePreview.pendingValues[property]
                }
                // Values are written under the spec key name, the same key loadFromMap reads.
                configMap.data[propertyName] = propertyValue!!
            }
            // A legacy key is removed once the current key is written, so the legacy fallback does
            // not run on the next load.
            val oldKey = binding.legacyKey
            if (oldKey != null) {
                configMap.data.remove(oldKey.name)
            }
        }
        // The same rule as the pasteBoardProtection setter, applied to the map by spec key name.
        if (configMap.data["PasteBoardHistory"] == false) {
            configMap.data["PasteBoardProtection"] = false
        }

        val envelope = JsonObject()
        // Written under "data", the first key ingestConfigJson looks for.
        envelope.add("data", Gson().toJsonTree(configMap.data))
        val envelopeJson = envelope.toString()

        val fileSaveResult = runCatching {
            val ctx = context
            // A missing context or a write exception both count as failure.
            if (ctx == null) {
                false
            } else {
                File(ctx.filesDir, CONFIG_FILE_PATH).writeText(envelopeJson)
                true
            }
        }
        if (!fileSaveResult.getOrDefault(false)) {
            // sanitizeAndPersistFreeConfig passes true so the cleaned map stays in memory even
            // when the write fails.
            if (!retainSanitizedMapOnFailure) configMap = ConfigMap(backupMap)
            return false
        }
        // After a successful write, paid values are reset in memory when not entitled, and the
        // plists are reloaded because plan names may have changed.
        enforceSubscription()
        context?.let { loadPlistThingy(it) }
        // Posted to the main looper, so listeners run on the main thread after this call returns.
        Handler(Looper.getMainLooper()).post {
            val messageCode = AppEvent.ConfigChanged
            AppEvents.post(messageCode)
        }
        return true
    }

    /**
     * The unchecked cast lets a single helper set properties of any type.
     */
    fun setPropertyAny(property: KMutableProperty0<*>, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (property as KMutableProperty0<Any?>).set(value)
    }

    fun <T> setConfig(property: KMutableProperty0<*>, value: T): Boolean {
        // A one-entry batch, so it follows all of edit's rules and returns edit's result.
        return edit { batch -> batch.put(property, value) }
    }

    fun beginPreview(): ConfigPreview {
        // Only constructs the preview; previewOwners is not updated here.
        return ConfigPreview(this)
    }

    fun edit(block: (ConfigEditBatch) -> Unit): Boolean {
        val batch = ConfigEditBatch()
        block(batch)
        val drafts = batch.edits
        // An empty batch returns true without writing the file.
        if (drafts.isEmpty()) {
            return true
        }
        val allBindings = configBindings
        // Keep only the last edit per property, placed at its latest position.
        val latestDrafts = LinkedHashMap<KMutableProperty0<*>, ConfigEdit>()
        for (draft in drafts) {
            latestDrafts.remove(draft.property)
            latestDrafts[draft.property] = draft
        }
        val resolvedDrafts = latestDrafts.values.toList().map { draft ->
            val binding = allBindings.firstOrNull { it.property == draft.property } ?: return false
            // A paid property without entitlement, or one held by a preview, rejects the whole
            // batch.
            if (!entitlementProvider.isEntitled() && binding.spec.tier == ConfigTier.PAID || previewOwners.containsKey(binding.property)) {
                return false
            }
            // Property, current value and coerced new value; the second item is used for no-op
            // filtering and for rollback.
            Triple<KMutableProperty0<*>, Any?, Any?>(
                binding.property,
                binding.property.get(),
                ConfigEntry.coerceValue(binding, draft.value)
            )
        }
        var hardSettings = resolvedDrafts.toMutableList()
        val historyIndex = hardSettings.indexOfFirst { it.first == this::pasteBoardHistory }
        val protectionIndex = hardSettings.indexOfFirst { it.first == this::pasteBoardProtection }
        // History comes from the batch if it is staged there, otherwise from the current property.
        val effectiveHistory = if (historyIndex >= 0) hardSettings[historyIndex].third as Boolean else this@ConfigManager.pasteBoardHistory
        val desiredProtection = if (protectionIndex >= 0) {
            hardSettings[protectionIndex].third as Boolean
        } else {
            null
        }
        // Asking for protection on while history ends up off is rejected outright, not silently
        // changed.
        if (!effectiveHistory && desiredProtection == true) return false
        // With history off, a staged protection value is forced to false.
        if (!effectiveHistory && protectionIndex >= 0) {
            val override = hardSettings[protectionIndex]
            hardSettings[protectionIndex] = Triple(override.first, override.second, false)
        } else if (!effectiveHistory && this@ConfigManager.pasteBoardProtection) {
            val explicitProtection = this@ConfigManager.pasteBoardProtection
            hardSettings.add(Triple(this::pasteBoardProtection, explicitProtection, false))
        }
        // Entries whose new value equals the current one are dropped; if none remain, true is
        // returned without saving.
        val hardSettingsFinal = hardSettings.filter { it.second != it.third }
        if (hardSettingsFinal.isEmpty()) return true
        // ComparatorAdapter decides the order in which values are applied.
        val applyOrder = hardSettingsFinal.sortedWith(ComparatorAdapter(0, this@ConfigManager))
        applyOrder.forEach {
            val typedProp = it.first
            setPropertyAny(typedProp, it.third)
        }
        // persistCurrent is called with defaults, so a failed write also restores configMap.
        if (persistCurrent()) return true
        // Saving failed: roll back the applied values.
        applyOrder.forEach {
            val typedProp = it.first
            setPropertyAny(typedProp, it.second)
        }
        return false
    }

    fun enforceSubscription() {
        val activated = entitlementProvider.isEntitled()
        // Nothing changes while entitled.
        if (activated) return

        for (binding in configBindings) {
            val spec = binding.spec
            val property = binding.property
            // Every tier other than FREE is reset, using the captured initializer value when one
            // exists, or else the spec default.
            if (spec.tier != ConfigTier.FREE) {
                val cachedPaidValue = paidPropertyDefaults[property.name]
                val targetValue = cachedPaidValue ?: binding.spec.defaultValue
                property.set(targetValue)
            }
        }
        // The resets may leave protection on with history off, so the pair is normalized again.
        normalizePasteboardState()
    }

    fun saveConfigToFile() {
        // The result of persistCurrent is discarded.
        persistCurrent()
    }

    fun reloadConfigFromFile() {
        ListUtil.log("ConfigManager: reloading config (subscription status may have changed)")
        // Properties missing from the file keep their current in-memory values; they are not reset
        // to defaults.
        loadConfigFromFile()
        Handler(Looper.getMainLooper()).post {
            val messageCode = AppEvent.ConfigChanged
            AppEvents.post(messageCode)
        }
    }

    /**
     * Sanitize the in-memory config so non-subscribed users cannot keep paid values,
     * then persist the sanitized state back to `config.json`.
     */
    fun sanitizeAndPersistFreeConfig(): Boolean {
        // When entitled, this returns false without touching memory or the file.
        val hasVip = entitlementProvider.isEntitled()
        return if (hasVip) false else {
            enforceSubscription()
            persistCurrent(retainSanitizedMapOnFailure = true)
        }
    }

    fun isAssistCodeModeOn(): Boolean {
        return assistCodePlanVersion >= 0
    }

    fun isCodeTableModeOn(): Boolean {
        return codeTableVersion >= 0
    }

    fun getInputMode(): Int {
        // Checked in order: quanPin false with the database disabled gives 2; otherwise an active
        // code table with the database enabled gives 3, even if quanPin is true; otherwise quanPin
        // gives 0; otherwise 1.
        if (!quanPin && disableDatabase) {
            return 2
        } else if (isCodeTableModeOn() && !disableDatabase) {
            return 3
        } else if (quanPin) {
            return 0
        } else {
            return 1
        }
    }

    fun getKeyboardHeightGetter(): Float {
        // Uses system display metrics; a square screen counts as landscape because the comparison
        // is strict, so a height of 300 is returned as 240.
        val isPortrait = Resources.getSystem().displayMetrics.widthPixels < Resources.getSystem().displayMetrics.heightPixels
        return if (isPortrait) keyboardHeight else keyboardHeight * 0.8f
    }

    fun getPasteboardSettingsState(): PasteboardSettingsState {
        // A snapshot of both flags at the moment of the call.
        return PasteboardSettingsState(
            pasteBoardHistory,
            pasteBoardProtection,
        )
    }

    /**
     * Fixed platform values.
     */
    val desktopMemoryMode: DesktopMemoryMode
        get() = DesktopMemoryMode.NORMAL
    val hostPlatform: HostPlatform
        get() = HostPlatform.MOBILE
    val performanceMode: PerformanceMode
        get() = PerformanceMode.BALANCED

    val s2t: Boolean
        get() = s2T
    val sjrqxq: Boolean
        get() = SJRQXQ

    fun loadCurrentEnglishMode(): Boolean {
        val ctx = context ?: return false
        // Returns false when the key was never saved.
        return ctx.getSharedPreferences(LOCAL_STATE_PREFERENCES, 0)
            ?.getBoolean(CURRENT_ENGLISH_MODE_KEY, false)
            ?: false
    }

    fun saveCurrentEnglishMode(enabled: Boolean) {
        // apply writes asynchronously; nothing is written when context is null.
        context?.getSharedPreferences(LOCAL_STATE_PREFERENCES, 0)
            ?.edit()
            ?.putBoolean(CURRENT_ENGLISH_MODE_KEY, enabled)
            ?.apply()
    }

    fun setPasteboardHistory(enabled: Boolean): Boolean {
        // Disabling also stages protection off explicitly. Enabling leaves protection as it is, so
        // protection stays false if it was forced off earlier.
        return edit { batch ->
            batch.put(this::pasteBoardHistory, enabled)
            if (!enabled) {
                batch.put(this::pasteBoardProtection, false)
            }
        }
    }
}
