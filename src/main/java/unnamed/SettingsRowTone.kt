package unnamed

import com.selritor.loginputandroid.R

/** Colour tone of a settings row's icon: the icon holder's background and the icon's tint. */
enum class SettingsRowTone(val key: String, val backgroundRes: Int, val tintRes: Int) {
    /**
     * Keys must stay distinct; forKey returns the first match in declaration order.
     */
    BLUE("blue", R.drawable.settings_tone_bg_blue, R.color.settings_tone_blue),
    GREEN("green", R.drawable.settings_tone_bg_green, R.color.settings_tone_green),
    ORANGE("orange", R.drawable.settings_tone_bg_orange, R.color.settings_tone_orange),
    PURPLE("purple", R.drawable.settings_tone_bg_purple, R.color.settings_tone_purple),
    RED("red", R.drawable.settings_tone_bg_red, R.color.settings_tone_red),
    GRAY("gray", R.drawable.settings_tone_bg_gray, R.color.settings_tone_gray);

    /**
     * Example: " Green " gives GREEN (trimmed, case ignored); null or "teal" gives GRAY.
     */
    companion object {
        /** The tone named [key] (case-insensitive); an absent or unknown key gives [GRAY]. */
        @JvmStatic
        fun forKey(key: String?): SettingsRowTone =
            entries.firstOrNull { it.key.equals(key?.trim(), ignoreCase = true) } ?: GRAY
    }
}
