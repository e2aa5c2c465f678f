package com.selritor.loginputandroid.ui.settings.catalog

/** A grouped set of rows inside a [SettingsPage]. */
data class SettingsSection(
    val id: String? = null,
    val label: String? = null,
    val footer: String? = null,
    val rows: List<SettingsRow> = emptyList(),
)
