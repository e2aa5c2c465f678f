package com.selritor.loginputandroid.ui.settings.catalog

import com.selritor.loginputandroid.ime.ConfigManager
import unnamed.ConfigBinding
import unnamed.Entitlement
import unnamed.RowState

/**
 * Reads and writes a single [SettingsRow]'s value through the shared [ConfigManager]. This is the runtime
 * half of the catalog: the schema describes a row, the binder binds it to the live config.
 *
 * A row's [SettingsRow.binding] tag names the config binding it reads and writes. Writes coerce the incoming
 * value to the concrete type the bound key currently holds before calling `setConfig`.
 *
 * Each call resolves the binding with a linear scan over `configBindings`.
 */
class CatalogRowBinder(
    private val manager: ConfigManager,
    private val isSubscribed: () -> Boolean,
    private val onPaywallRequired: () -> Unit = {}
) {

    // Matches the enum constant's name exactly, case-sensitive; a null result makes reads return
    // null and writes return false. Each call is a linear scan, so rendering a page costs one scan
    // per row, plus more for paid and parent checks.
    private fun bindingNamed(name: String): ConfigBinding? = manager.configBindings.firstOrNull { it.key.name == name }

    /** Current value for [row]; unbound rows fall back to a [SettingsRow.Value]'s own value. */
    fun readValue(row: SettingsRow): Any? {
        // An unbound row has no config to read; only a Value row carries a static value, so other
        // unbound rows read as null.
        val binding = row.binding ?: return (row as? SettingsRow.Value)?.value
        return bindingNamed(binding)?.let { normalizeRead(it.key.get()) }
    }

    // A row is enabled only when it is entitled and its parent is satisfied. Entitled means either
    // the row is free or the user is subscribed.
    fun stateFor(row: SettingsRow, pageRows: List<SettingsRow>): RowState {
        val value = readValue(row)
        // Despite its name, this holds true when the parent is off, and the row is then disabled.
        val parentEnabled = isParentOff(row, pageRows)
        val entitled = !isPaidRow(row) || isSubscribed()
        val enabled = entitled && !parentEnabled
        return RowState(id = row.id, binding = row.binding, value = value, enabled = enabled, entitled = entitled, parentOff = parentEnabled)
    }

    fun writeSwitch(row: SettingsRow.Switch, checked: Boolean) = writeBinding(row, checked)

    fun writeSlider(row: SettingsRow.Slider, value: Float) = writeBinding(row, value)

    fun writeSelect(row: SettingsRow.Select, optionValue: String) = writeBinding(row, optionValue)

    private fun isParentOff(row: SettingsRow, pageRows: List<SettingsRow>): Boolean {
        val parentId = row.dependsOn ?: return false
        // A dependsOn id with no matching row on the same page counts as an off parent, so the row
        // stays disabled rather than editable.
        val parent = pageRows.firstOrNull { it.id == parentId } ?: return true // dangling dep -> disable
        return !isParentSatisfied(parent, readValue(parent))
    }

    /** Enum values are exposed as their ordinal string; everything else passes through. */
    private fun normalizeRead(raw: Any?): Any? = when (raw) {
        is Enum<*> -> raw.ordinal.toString()
        else -> raw
    }

    // A "pro" tag on the row marks it paid even when the bound config is free.
    private fun isPaidRow(row: SettingsRow): Boolean {
        if (row.entitlement == "pro") return true
        val binding = row.binding ?: return false
        return bindingNamed(binding)?.let { it.config.entitlement == Entitlement.PAID } ?: false
    }

    // An enum parent arrives here as its ordinal string from normalizeRead. For example, ordinal 0
    // on a Select whose options hold no off sentinel is checked against "-1", "off", "none" and
    // "false", so it counts as satisfied.
    private fun isParentSatisfied(parent: SettingsRow, parentValue: Any?): Boolean = when (parentValue) {
        null -> false
        is Boolean -> parentValue
        is Number -> {
            val s = parentValue.toInt().toString()
            if (parent is SettingsRow.Select) s !in offSelectValues(parent) else parentValue.toInt() != 0
        }

        is String -> {
            // The sentinel check applies to every String parent, so a Switch or Slider parent
            // reading "off" or "none" is also treated as off.
            val s = parentValue.trim()
            when {
                s.isEmpty() -> false
                s in OFF_SENTINELS -> false
                parent is SettingsRow.Select -> s !in offSelectValues(parent)
                else -> !s.equals("false", ignoreCase = true)
            }
        }

        else -> true
    }

    // Only option values that are themselves sentinels count as off for this Select. With options
    // "0", "1" and "off", only "off" disables dependents. When no option is a sentinel, the full
    // sentinel set is used instead.
    private fun offSelectValues(parent: SettingsRow.Select): Set<String> = parent.options.asSequence().map { it.value.trim() }.filter { it in OFF_SENTINELS }.toSet().ifEmpty { OFF_SENTINELS }

    private fun writeBinding(row: SettingsRow, raw: Any?): Boolean {
        val name = row.binding ?: return false
        val binding = bindingNamed(name) ?: return false
        // The paywall is shown before coercion or writing, so an unsubscribed user never changes a
        // paid key.
        val paid = binding.config.entitlement == Entitlement.PAID || row.entitlement == "pro"
        if (paid && !isSubscribed()) {
            onPaywallRequired()
            return false
        }
        val coerced = coerce(binding, raw) ?: return false
        // A write rejected by setConfig on a paid key also triggers the paywall. Rejections on
        // free keys return false silently.
        val accepted = manager.setConfig(binding.key, coerced)
        if (!accepted && paid) onPaywallRequired()
        return accepted
    }

    /**
     * Convert [raw] to the concrete type held by [binding]'s key. Returns null when it cannot be
     * represented (e.g. a select string for a key with no matching enum constant).
     */
    private fun coerce(binding: ConfigBinding, raw: Any?): Any? = when (val current = binding.key.get()) {
        is Boolean -> when (raw) {
            is Boolean -> raw
            is String -> raw.toBooleanStrictOrNull()
            is Number -> raw.toInt() != 0
            else -> null
        }

        is Int -> when (raw) {
            is Int -> raw
            is Number -> raw.toInt()
            is String -> raw.toIntOrNull()
            else -> null
        }

        is Float -> when (raw) {
            is Float -> raw
            is Number -> raw.toFloat()
            is String -> raw.toFloatOrNull()
            else -> null
        }

        is Double -> when (raw) {
            is Double -> raw
            is Number -> raw.toDouble()
            is String -> raw.toDoubleOrNull()
            else -> null
        }

        is String -> raw?.toString()
        is Enum<*> -> {
            // The target type comes from the key's current value, so a key whose value is null
            // falls to the pass-through branch uncoerced. A String is matched by case-insensitive
            // name or by ordinal, so "2" selects the third constant.
            val enumClass = current.javaClass
            when (raw) {
                is Enum<*> -> raw
                is Number -> enumClass.enumConstants?.getOrNull(raw.toInt())
                is String -> enumClass.enumConstants?.firstOrNull { it.name.equals(raw, ignoreCase = true) || it.ordinal.toString() == raw }
                else -> null
            }
        }

        else -> raw // unknown runtime type: pass through unchanged
    }

    // Values are compared after trim. "off" and "false" are lowercase here, so "OFF" is not a
    // sentinel.
    private companion object {
        val OFF_SENTINELS: Set<String> = setOf("-1", "off", "none", "false")
    }
}
