package com.selritor.loginputandroid.ui.settings.catalog

/** A single settings page made of [SettingsSection]s. */
data class SettingsPage(
    val id: String,
    val title: String,
    val sections: List<SettingsSection> = emptyList(),
)
