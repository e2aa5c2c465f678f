/*
 * Shows the Other settings hub and keeps its language and theme rows in step with the current
 * AppCompat settings. adjustHub fills each row's value from the application locales and the
 * default night mode, and onResume calls refreshSearch each time the fragment resumes. Selecting
 * either row opens a single-choice dialog whose checked item comes from the same lookups. The
 * chosen position is handled by a DialogClickHandler that receives the matching values array.
 */
package com.selritor.loginputandroid.ui.tab3

import androidx.appcompat.app.AppCompatDelegate
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.settings.catalog.SettingsHub
import com.selritor.loginputandroid.ui.settings.catalog.SettingsHubRow
import unnamed.AlertDialogBuilder
import unnamed.DialogParams
import unnamed.DialogClickHandler
import unnamed.SettingsHubFragment

/**
 * 「其他设置」二级分组页：语言与外观。
 */
class OthersFragment : SettingsHubFragment() {

    override fun getHubId(): String = "other"

    override fun getTitleText(): CharSequence =
        getString(R.string.menu_others)

    override fun onResume() {
        super.onResume()
        refreshSearch()
    }

    /**
     * Only rows with ids lang and theme get a new value, and all other rows pass through
     * unchanged. Example: if findLanguageIndex returns 2 and the entries array has at least three
     * items, the lang row shows entries[2]. An index outside titles, which is possible when the
     * two arrays differ in length, falls back to the system-default string.
     */
    override fun adjustHub(hub: SettingsHub): SettingsHub {
        val titles = resources.getStringArray(R.array.language_entries)
        val values = resources.getStringArray(R.array.language_values)
        val idx = findLanguageIndex(values)
        val langSummary =
            if (idx in titles.indices) {
                titles[idx]
            } else {
                getString(R.string.language_system_default)
            }
        // 1 = 浅色，2 = 深色，其余跟随系统
        val themeSummary = when (AppCompatDelegate.getDefaultNightMode()) {
            1 -> getString(R.string.settings_theme_light)
            2 -> getString(R.string.settings_theme_dark)
            else -> getString(R.string.settings_theme_follow_system)
        }
        return hub.copy(
            rows = hub.rows.map { row ->
                when (row.id) {
                    "lang" -> row.copy(value = langSummary)
                    "theme" -> row.copy(value = themeSummary)
                    else -> row
                }
            },
        )
    }

    override fun onRowSelected(id: String, row: SettingsHubRow?) {
        when (id) {
            "lang" -> {
                val titles = resources.getStringArray(R.array.language_entries)
                val values = resources.getStringArray(R.array.language_values)
                val idx = findLanguageIndex(values)
                val builder = AlertDialogBuilder(requireContext())
                val params = builder.params as DialogParams
                params.title = params.context.getText(R.string.app_language)
                // idx is 0 when no value matches the current locale, so the first entry is checked
                // in that case.
                builder.setSingleChoiceItems(titles, idx, DialogClickHandler(3, values))
                builder.setNegativeButton(android.R.string.cancel, null)
                builder.show()
            }

            "theme" -> {
                val themeLabels = arrayOf(
                    getString(R.string.settings_theme_follow_system),
                    getString(R.string.settings_theme_light),
                    getString(R.string.settings_theme_dark),
                )
                // 跟随系统、浅色、深色
                val themeValues = intArrayOf(-1, 1, 2)
                // Example: night mode 2 gives index 2, which is dark. A mode outside -1, 1 and 2
                // makes indexOf return -1, and takeIf turns that into 0, so follow system is
                // checked.
                val current = themeValues.indexOf(AppCompatDelegate.getDefaultNightMode()).takeIf { it >= 0 } ?: 0
                val builder = AlertDialogBuilder(requireContext())
                val params = builder.params as DialogParams
                params.title = params.context.getText(R.string.settings_appearance_title)
                // themeLabels and themeValues share positions, so the two arrays must keep the
                // same order and length.
                builder.setSingleChoiceItems(themeLabels, current, DialogClickHandler(2, themeValues))
                builder.setNegativeButton(android.R.string.cancel, null)
                builder.show()
            }
        }
    }

    companion object {
        /**
         * 在 `values[]` 中找到当前应用语言的索引；找不到时返回 0。
         */
        @JvmStatic
        fun findLanguageIndex(values: Array<String>): Int {
            // Only the first application locale is compared, as a language tag; an empty locale
            // list is treated as the sentinel system. Other entries match ignoring case, while the
            // system entry matches only that sentinel. Example: locales [zh-CN] against values
            // [system, en, zh-cn] returns 2; no locales returns 0; a tag absent from values also
            // returns 0, the same as system.
            val locales = AppCompatDelegate.getApplicationLocales()
            val current = (if (locales.isEmpty()) null else locales.get(0)?.toLanguageTag())
                ?: "system"
            return values.indexOfFirst { row ->
                if (row == "system") {
                    current == "system"
                } else {
                    current.equals(row, ignoreCase = true)
                }
            }.takeIf { it >= 0 } ?: 0
        }
    }
}
