/*
 * Models catalog settings rows as a sealed hierarchy of immutable data classes, so a `when` over a
 * row can cover all six variants without an else branch. Every variant repeats the same nine
 * common properties as constructor parameters: only id and title are required, and the rest
 * default to null. Each variant then adds only the fields its kind of row needs. Being data
 * classes, rows compare by value and can be changed with copy.
 */
package com.selritor.loginputandroid.ui.settings.catalog

/**
 * One row in a cataloged settings section, with the common fields on every variant.
 */
sealed class SettingsRow {
    /**
     * Required in every variant; nothing here checks that ids are unique or non-empty.
     */
    abstract val id: String
    /**
     * The other required field; every property after it has a default.
     */
    abstract val title: String
    /**
     * This and the following common fields are nullable and default to null in each variant, so
     * callers set only what they need.
     */
    abstract val subtitle: String?
    abstract val icon: String?
    abstract val tone: String?
    abstract val binding: String?
    abstract val dependsOn: String?
    abstract val entitlement: String?
    abstract val keywords: String?

    data class Nav(
        override val id: String, override val title: String, override val subtitle: String? = null,
        override val icon: String? = null, override val tone: String? = null,
        override val binding: String? = null, override val dependsOn: String? = null,
        override val entitlement: String? = null, override val keywords: String? = null,
        val destination: String? = null, val sheet: String? = null,
    ) : SettingsRow()

    /**
     * options defaults to an empty list, and duplicate option values are kept as given.
     */
    data class Select(
        override val id: String, override val title: String, override val subtitle: String? = null,
        override val icon: String? = null, override val tone: String? = null,
        override val binding: String? = null, override val dependsOn: String? = null,
        override val entitlement: String? = null, override val keywords: String? = null,
        val options: List<Option> = emptyList(),
    ) : SettingsRow() {
        // Equality compares both value and label.
        data class Option(val value: String, val label: String)
    }

    /**
     * Adds nothing beyond the common fields.
     */
    data class Switch(
        override val id: String, override val title: String, override val subtitle: String? = null,
        override val icon: String? = null, override val tone: String? = null,
        override val binding: String? = null, override val dependsOn: String? = null,
        override val entitlement: String? = null, override val keywords: String? = null,
    ) : SettingsRow()

    /**
     * Bounds are stored as given; with no arguments the row spans 0 to 1 with a step of 0.
     */
    data class Slider(
        override val id: String, override val title: String, override val subtitle: String? = null,
        override val icon: String? = null, override val tone: String? = null,
        override val binding: String? = null, override val dependsOn: String? = null,
        override val entitlement: String? = null, override val keywords: String? = null,
        val min: Float = 0f, val max: Float = 1f, val step: Float = 0f,
    ) : SettingsRow()

    /**
     * value is an optional display string that defaults to null.
     */
    data class Value(
        override val id: String, override val title: String, override val subtitle: String? = null,
        override val icon: String? = null, override val tone: String? = null,
        override val binding: String? = null, override val dependsOn: String? = null,
        override val entitlement: String? = null, override val keywords: String? = null,
        val value: String? = null,
    ) : SettingsRow()

    /**
     * action is an optional string that defaults to null.
     */
    data class Action(
        override val id: String, override val title: String, override val subtitle: String? = null,
        override val icon: String? = null, override val tone: String? = null,
        override val binding: String? = null, override val dependsOn: String? = null,
        override val entitlement: String? = null, override val keywords: String? = null,
        val action: String? = null,
    ) : SettingsRow()
}
