/*
 * Pairs each cloud record category with a fixed string value and a string resource ID for its
 * display name.
 */
package com.selritor.loginputandroid.cloud

import com.selritor.loginputandroid.R

/**
 * 云端记录类型定义
 */
enum class CloudRecordType(
    val value: String,
    val displayNameRes: Int
) {
    /**
     * Order of declaration sets each entry's ordinal and the order entries() returns, so
     * reordering changes both.
     */
    MAIN_CODE_TABLES("MainCodeTables", R.string.tab4_main_tables),
    ASSIST_CODE_TABLES("AssistCodeTables", R.string.tab4_assist_tables),
    MAP_REV("MapRev", R.string.tab4_map_rev),
    KEYBOARD_MAPS("KeyboardMaps", R.string.tab4_shuangpin_plans),
    BOOT_BUTTONS("BootButtons", R.string.tab4_boot_buttons),
    EXTENDED_TABLES("ExtendedTables", R.string.tab4_extended_tables),
    KEYBOARD_BACKGROUNDS("KeyboardBackgrounds", R.string.tab4_keyboard_backgrounds)
}
