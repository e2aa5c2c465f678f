package com.selritor.loginputandroid.ui.settings.catalog

/** A grouped list of [SettingsHubRow]s. */
data class SettingsHub(
    val id: String,
    val sectionLabel: String? = null,
    val rows: List<SettingsHubRow> = emptyList(),
)
