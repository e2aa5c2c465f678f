/*
 * Cloud tab hub built on SettingsHubFragment. Each openDestination call first passes through
 * PaidFeatureGuard, then maps the row to the cloud browser, the extended dictionary settings, or
 * the parent's handling. The browser is chosen only when the row names that destination and
 * carries a valid CloudRecordType. Navigation errors are swallowed, so a failed navigation leaves
 * the hub as it was.
 */
package com.selritor.loginputandroid.ui.tab4

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.cloud.CloudRecordType
import com.selritor.loginputandroid.ui.settings.catalog.SettingsHubRow
import com.selritor.loginputandroid.util.PaidFeatureGuard
import unnamed.CloudBrowserDestination
import unnamed.ExtendedDictDestination
import unnamed.SettingsDestination
import unnamed.SettingsHubFragment
import unnamed.Tab4Destination

/**
 * 云端标签页：展示云中心的入口目录。
 */
class Tab4Fragment : SettingsHubFragment() {

    override fun getHubId(): String = "cloud"
    override fun getTitleText(): CharSequence = getString(R.string.menu_cloud)

    /**
     * 云中心入口：进入云码表浏览页或扩展词库设置页，其余交给父类处理。
     */
    override fun openDestination(destinationKey: String?, row: SettingsHubRow?, highlightRowId: String?) {
        // Defaults to the parent's handling, so a null row or unmatched row goes to super.
        var destination: Tab4Destination = SettingsDestination
        // When the guard refuses, nothing opens, including destinations the parent would handle.
        if (!PaidFeatureGuard.guardOrPrompt(this)) {
            return
        }

        if (row != null) {
            val recordType = row.recordType
            // The type is trimmed and checked against the enum. For example, " MAIN_CODE_TABLES "
            // becomes "MAIN_CODE_TABLES", while a blank or unknown type gives null and the browser
            // row falls through to the parent.
            val recordTypeName = if (!recordType.isNullOrBlank()) {
                val type = try {
                    CloudRecordType.valueOf(recordType.trim())
                } catch (e: Throwable) {
                    null
                }
                type?.name
            } else {
                null
            }
            if (row.destination == "fragment_tab4_cloud_browser" && recordTypeName != null) {
                destination = CloudBrowserDestination(recordTypeName)
            } else if (row.destination == "fragment_extended_dict_settings") {
                destination = ExtendedDictDestination
            }
        }
        when (destination) {
            is CloudBrowserDestination -> {
                val bundle = Bundle().apply {
                    // The browser receives the enum name under "recordType", plus
                    // "highlight_row_id" only when it is non-blank.
                    putString("recordType", destination.recordType)
                    if (!highlightRowId.isNullOrBlank()) putString("highlight_row_id", highlightRowId)
                }
                try {
                    findNavController().navigate(R.id.action_tab4_to_cloud_browser, bundle)
                } catch (e: Throwable) {
                    // 导航失败时静默忽略，避免崩溃。
                }
            }

            is ExtendedDictDestination -> {
                // With no highlight, navigation gets a null bundle instead of an empty one.
                val bundle = if (!highlightRowId.isNullOrBlank()) {
                    Bundle().apply { putString("highlight_row_id", highlightRowId) }
                } else {
                    null
                }
                try {
                    findNavController().navigate(R.id.action_tab4_to_extended_dict_settings, bundle)
                } catch (e: Throwable) {
                    // 导航失败时静默忽略。
                }
            }

            is SettingsDestination -> {
                // Also reached for browser rows whose record type failed the check.
                super.openDestination(destinationKey, row, highlightRowId)
            }
        }
    }
}
