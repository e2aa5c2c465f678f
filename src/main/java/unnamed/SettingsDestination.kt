package unnamed

import com.selritor.loginputandroid.R

/**
 * The screens that catalog rows open, by the destination key the catalog names them with: the
 * navigation destination and, for pages built from the catalog, the page id they show.
 */
object SettingsDestination : Tab4Destination {

    /**
     * A null pageId marks a screen with its own layout, not one built from the catalog.
     */
    data class Target(val destinationId: Int, val pageId: String? = null)

    /**
     * Keys must equal the catalog's destination strings exactly; mapOf keeps this order, and a
     * repeated key keeps only its last target.
     */
    @JvmStatic
    val destinations: Map<String, Target> = mapOf(
        "fragment_subscription" to Target(R.id.fragment_subscription),
        "fragment_function_settings" to Target(R.id.fragment_function_settings, "function_settings"),
        "fragment_ui_settings" to Target(R.id.fragment_ui_settings, "ui_settings"),
        "fragment_input_mode_settings" to Target(R.id.fragment_input_mode_settings, "input_mode"),
        "fragment_pinyin_bar_punc_settings" to Target(R.id.fragment_pinyin_bar_punc_settings),
        "fragment_boot_button_settings" to Target(R.id.fragment_boot_button_settings),
        "fragment_custom_codetable_settings" to Target(R.id.fragment_custom_codetable_settings),
        "fragment_shuangpin_plan_editor" to Target(R.id.fragment_shuangpin_plan_editor),
        "fragment_txt_plan_editor" to Target(R.id.fragment_txt_plan_editor),
        "fragment_security_privacy" to Target(R.id.fragment_security_privacy, "security_privacy"),
        "fragment_extended_dict_settings" to Target(R.id.fragment_extended_dict_settings, "extended_dict"),
        "fragment_about" to Target(R.id.fragment_about, "about"),
        "fragment_tab4_cloud_browser" to Target(R.id.fragment_tab4_cloud_browser),
    )
}
