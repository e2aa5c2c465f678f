package com.selritor.loginputandroid.ui.settings.catalog

import com.google.gson.Gson
import com.google.gson.JsonObject
import unnamed.BindingKind

data class SettingsCatalog(
    val version: Int,
    val hubs: List<SettingsHub>,
    val pages: List<SettingsPage>,
) {
    /**
     * Returns the first hub with this id, so if ids are duplicated in a catalog that has not been
     * validated, later hubs with the same id are never found.
     */
    fun hub(id: String): SettingsHub? = hubs.firstOrNull { it.id == id }
    fun page(id: String): SettingsPage? = pages.firstOrNull { it.id == id }

    /** All catalog rows that render as page content. */
    fun allPageRows(): List<SettingsRow> =
        pages.flatMap { page -> page.sections.flatMap { it.rows } }

    /**
     * Structural validation of the catalog; throws [IllegalArgumentException] on the first problem.
     * [knownBindings] maps registry binding key -> binding kind; rows with entitlement 'pro' require a PAID binding.
     */
    fun validate(knownBindings: Map<String, BindingKind>) {
        // Validation stops at the first problem, so one exception reports only one fault even if
        // the catalog has several.
        if (version < 1) throw IllegalArgumentException("unsupported catalog version: $version")
        val hubIds = mutableSetOf<String>()
        hubs.forEach { hub ->
            if (hub.id.isBlank()) throw IllegalArgumentException("hub id required")
            // `add` returns false when the id is already in the set, so hub ids must be unique
            // across all hubs.
            if (!hubIds.add(hub.id)) throw IllegalArgumentException("duplicate hub id: ${hub.id}")
            // Row ids are tracked per hub, so two different hubs may each use the same row id.
            val rowIds = mutableSetOf<String>()
            hub.rows.forEach { row ->
                if (row.id.isBlank()) throw IllegalArgumentException("hub ${hub.id}: row id required")
                if (!rowIds.add(row.id)) throw IllegalArgumentException("hub ${hub.id}: duplicate row id ${row.id}")
                if (row.title.isBlank()) throw IllegalArgumentException("hub ${hub.id}/${row.id}: title required")
            }
        }
        val pageIds = mutableSetOf<String>()
        pages.forEach { page ->
            if (page.id.isBlank()) throw IllegalArgumentException("page id required")
            if (!pageIds.add(page.id)) throw IllegalArgumentException("duplicate page id: ${page.id}")
            if (page.title.isBlank()) throw IllegalArgumentException("page ${page.id}: title required")
            val sectionIds = mutableSetOf<String>()
            page.sections.forEach { section ->
                val sid = section.id
                if (sid != null) {
                    if (sid.isBlank()) throw IllegalArgumentException("page ${page.id}: section id blank")
                    if (!sectionIds.add(sid)) throw IllegalArgumentException("page ${page.id}: duplicate section id '$sid'")
                }
            }
            val rowIds = mutableSetOf<String>()
            // Rows from every section of the page are checked together, so row ids must be unique
            // within the whole page, not just within a section.
            val allRows = page.sections.flatMap { it.rows }
            allRows.forEach { row ->
                if (row.id.isBlank()) throw IllegalArgumentException("page ${page.id}: row id required")
                if (!rowIds.add(row.id)) throw IllegalArgumentException("page ${page.id}: duplicate row id ${row.id}")
                if (row.title.isBlank()) throw IllegalArgumentException("page ${page.id}/${row.id}: title required")
                // A row's binding must be a key of the registry map; rows without a binding skip
                // this check.
                row.binding?.let { if (!knownBindings.containsKey(it)) throw IllegalArgumentException("page ${page.id}/${row.id}: unknown binding '$it'") }
                if (row is SettingsRow.Select) {
                    // Missing options parse as an empty list, so a select without an `options`
                    // array fails here with "got 0".
                    if (row.options.size < 2) throw IllegalArgumentException("page ${page.id}/${row.id}: select options need >= 2, got ${row.options.size}")
                }
                if (row is SettingsRow.Slider) {
                    // Written as a negated `>=` so that a NaN bound also fails the check; min 0
                    // and max 0 pass.
                    if (!(row.max >= row.min)) throw IllegalArgumentException("page ${page.id}/${row.id}: slider max < min")
                }
                row.entitlement?.let {
                    if (it != "pro") throw IllegalArgumentException("page ${page.id}/${row.id}: unsupported entitlement '$it'")
                    val b = row.binding ?: throw IllegalArgumentException("page ${page.id}/${row.id}: entitlement requires binding")
                    val kind = knownBindings[b]
                    if (kind != BindingKind.PAID) throw IllegalArgumentException("page ${page.id}/${row.id}: entitlement 'pro' but registry binding '$b' is $kind")
                }
            }
            // Runs as a second pass over the page because `dependsOn` may name a row that appears
            // later; it resolves only against rows of the same page.
            allRows.forEach { row ->
                row.dependsOn?.let { dep ->
                    if (dep !in rowIds) throw IllegalArgumentException("page ${page.id}/${row.id}: dependsOn '$dep' does not resolve")
                }
            }
        }
    }

    companion object {
        /**
         * One Gson instance is shared by `parse` and by option parsing in `parseRow`.
         */
        private val gson = Gson()

        /** Parse the catalog asset JSON. Throws on malformed input. */
        fun parse(json: String): SettingsCatalog {
            // Gson returns null instead of an object for empty input; that case is turned into an
            // exception here.
            val dto = gson.fromJson(json, CatalogDto::class.java)
                ?: throw IllegalArgumentException("catalog json empty")
            return dto.toDomain()
        }

        // ---- Gson DTOs ----

        data class CatalogDto(
            val version: Int = 1,
            val hubs: List<HubDto>? = emptyList(),
            val pages: List<PageDto>? = emptyList(),
        ) {
            /**
             * Every DTO field has a default, so a key missing from the JSON keeps its default. An
             * explicit JSON null can still fill the nullable lists, which is why they go through
             * `orEmpty()`.
             */
            fun toDomain() = SettingsCatalog(
                version = version,
                hubs = hubs.orEmpty().map { it.toDomain() },
                pages = pages.orEmpty().map { it.toDomain() },
            )
        }

        data class HubDto(
            val id: String = "",
            val sectionLabel: String? = null,
            val rows: List<HubRowDto>? = emptyList(),
        ) {
            fun toDomain() = SettingsHub(
                id = id,
                sectionLabel = sectionLabel,
                rows = rows.orEmpty().map { it.toDomain() },
            )
        }

        data class HubRowDto(
            val id: String = "",
            val title: String = "",
            val subtitle: String? = null,
            val icon: String? = null,
            val tone: String? = null,
            val destination: String? = null,
            val keywords: String? = null,
            val entitlement: String? = null,
            val value: String? = null,
            val recordType: String? = null,
            val sheet: String? = null,
        ) {
            fun toDomain() = SettingsHubRow(
                id = id,
                title = title,
                subtitle = subtitle,
                icon = icon,
                tone = tone,
                destination = destination,
                keywords = keywords,
                entitlement = entitlement,
                value = value,
                recordType = recordType,
                sheet = sheet,
            )
        }

        data class PageDto(
            val id: String = "",
            val title: String = "",
            val sections: List<SectionDto>? = emptyList(),
        ) {
            fun toDomain() = SettingsPage(
                id = id,
                title = title,
                sections = sections.orEmpty().map { it.toDomain() },
            )
        }

        data class SectionDto(
            val id: String? = null,
            val label: String? = null,
            val footer: String? = null,
            val rows: List<JsonObject>? = emptyList(),
        ) {
            fun toDomain() = SettingsSection(
                id = id?.takeIf { it.isNotBlank() },
                label = label,
                footer = footer,
                rows = rows.orEmpty().map { parseRow(it) },
            )
        }

        /** Parse one catalog row: base fields plus the type-specific fields. */
        private fun parseRow(obj: JsonObject): SettingsRow {
            // `id`, `type` and `title` are required: a missing or JSON-null value throws.
            val id = string(obj, "id")
            val type = string(obj, "type")
            val title = string(obj, "title")
            val subtitle = optionalString(obj, "subtitle")
            val icon = optionalString(obj, "icon")
            val tone = optionalString(obj, "tone")
            val binding = optionalString(obj, "binding")
            val dependsOn = optionalString(obj, "dependsOn")
            val entitlement = optionalString(obj, "entitlement")
            val keywords = optionalString(obj, "keywords")
            // The row subclass is chosen by `type`, and each subclass gets the same nine shared
            // fields. For example, `"type": "slider"` with no bounds gives min 0, max 1 and step
            // 0.
            return when (type) {
                "nav" -> SettingsRow.Nav(
                    id, title, subtitle, icon, tone, binding, dependsOn, entitlement, keywords,
                    destination = optionalString(obj, "destination"),
                    sheet = optionalString(obj, "sheet"),
                )
                "select" -> SettingsRow.Select(
                    id, title, subtitle, icon, tone, binding, dependsOn, entitlement, keywords,
                    options = obj.getAsJsonArray("options")?.map {
                        // Each option element is decoded with `OptionDto`, so a missing value or
                        // label becomes an empty string instead of failing.
                        val o = gson.fromJson(it, OptionDto::class.java)
                        SettingsRow.Select.Option(o.value, o.label)
                    } ?: emptyList(),
                )
                "slider" -> SettingsRow.Slider(
                    id = id, title = title, subtitle = subtitle, icon = icon, tone = tone,
                    binding = binding, dependsOn = dependsOn, entitlement = entitlement, keywords = keywords,
                    min = optionalFloat(obj, "min", 0f),
                    max = optionalFloat(obj, "max", 1f),
                    step = optionalFloat(obj, "step", 0f),
                )
                "value" -> SettingsRow.Value(
                    id, title, subtitle, icon, tone, binding, dependsOn, entitlement, keywords,
                    value = optionalString(obj, "value"),
                )
                "action" -> SettingsRow.Action(
                    id, title, subtitle, icon, tone, binding, dependsOn, entitlement, keywords,
                    action = optionalString(obj, "action"),
                )
                "switch" -> SettingsRow.Switch(
                    id, title, subtitle, icon, tone, binding, dependsOn, entitlement, keywords,
                )
                else -> {
                    // An unknown type stops the whole parse instead of skipping the row.
                    throw IllegalArgumentException("unknown row type '$type' for row '$id'")
                }
            }
        }

        /**
         * Fetches a required field as text and throws naming the key when it is absent or JSON
         * null.
         */
        private fun string(obj: JsonObject, key: String): String =
            obj.get(key)?.takeIf { !it.isJsonNull }?.asString
                ?: throw IllegalArgumentException("missing required field '$key'")

        /**
         * Missing keys, JSON null and empty strings all come back as null, so callers only need to
         * handle null.
         */
        private fun optionalString(obj: JsonObject, key: String): String? =
            obj.get(key)?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotEmpty() }

        /**
         * Missing or JSON-null keys return `default`; a present value is read with Gson's
         * `asFloat`.
         */
        private fun optionalFloat(obj: JsonObject, key: String, default: Float): Float =
            obj.get(key)?.takeIf { !it.isJsonNull }?.asFloat ?: default

        /**
         * Defaults let Gson build an option from an object that lacks either field.
         */
        data class OptionDto(val value: String = "", val label: String = "")
    }
}
