package com.selritor.loginputandroid.ui.settings.catalog

/** One row of a [SettingsHub]. */
data class SettingsHubRow(
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val icon: String? = null,
    val tone: String? = null,
    val destination: String? = null,
    val keywords: String? = null,
    val entitlement: String? = null,
    val value: String? = null,
    val recordType: String? = null,
    val sheet: String? = null,
)
