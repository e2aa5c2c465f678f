/*
 * Rewrites catalog text that carries the `@string/` prefix into localized strings, walking page,
 * then sections, then rows, then select options, and rebuilding each level with copy. resolvePage
 * calls resolveSection for every section, which calls resolveRow for every row. One
 * caller-supplied lookup is passed down the whole chain, and resolve is the only place that checks
 * the prefix, so every level follows the same fallback rule.
 */
package com.selritor.loginputandroid.ui.settings.catalog

/**
 * Resolves `@string/<name>` references in the catalog's data (titles, subtitles, labels, footers, option
 * labels, values) against a localization lookup.
 *
 * A non-`@string/` value passes through untouched. A `@string/<name>` whose lookup returns null falls back
 * to the raw value, so nothing is ever dropped.
 */
object CatalogStringRefs {

    const val PREFIX = "@string/"

    fun resolve(raw: String, lookup: (String) -> String?): String {
        if (!raw.startsWith(PREFIX)) return raw
        // The lookup receives the name without the prefix, so "@string/title" is looked up as
        // "title".
        return lookup(raw.removePrefix(PREFIX)) ?: raw
    }

    /**
     * A null input stays null without calling lookup, which suits optional subtitles, labels and
     * footers.
     */
    fun resolveNullable(raw: String?, lookup: (String) -> String?): String? = raw?.let { resolve(it, lookup) }

    /**
     * Only the title and sections change; every other page field is carried over by copy.
     */
    fun resolvePage(page: SettingsPage, lookup: (String) -> String?): SettingsPage = page.copy(title = resolve(page.title, lookup), sections = page.sections.map { resolveSection(it, lookup) })

    fun resolveSection(section: SettingsSection, lookup: (String) -> String?): SettingsSection = section.copy(
        label = resolveNullable(section.label, lookup),
        footer = resolveNullable(section.footer, lookup),
        rows = section.rows.map { resolveRow(it, lookup) },
    )

    /**
     * Select rows resolve option labels but leave option values raw, so offSelectValues in
     * CatalogRowBinder still compares unresolved values against its off sentinels.
     */
    fun resolveRow(row: SettingsRow, lookup: (String) -> String?): SettingsRow = when (row) {
        is SettingsRow.Switch -> row.copy(
            title = resolve(row.title, lookup),
            subtitle = resolveNullable(row.subtitle, lookup),
        )

        is SettingsRow.Select -> row.copy(
            title = resolve(row.title, lookup),
            subtitle = resolveNullable(row.subtitle, lookup),
            options = row.options.map { it.copy(label = resolve(it.label, lookup)) },
        )

        is SettingsRow.Slider -> row.copy(
            title = resolve(row.title, lookup),
            subtitle = resolveNullable(row.subtitle, lookup),
        )

        is SettingsRow.Nav -> row.copy(
            title = resolve(row.title, lookup),
            subtitle = resolveNullable(row.subtitle, lookup),
        )

        is SettingsRow.Action -> row.copy(
            title = resolve(row.title, lookup),
            subtitle = resolveNullable(row.subtitle, lookup),
        )

        is SettingsRow.Value -> row.copy(
            title = resolve(row.title, lookup),
            subtitle = resolveNullable(row.subtitle, lookup),
            value = resolveNullable(row.value, lookup),
        )
    }
}
