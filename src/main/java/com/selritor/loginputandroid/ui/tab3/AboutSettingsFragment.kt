/*
 * Builds the About settings page and handles its action rows. applyPageOverrides gives every
 * section the same formatted version footer before the page is shown. onSelectClicked sends each
 * action row, by its action key, to an update check, an external link or a licenses dialog. The
 * update check prefers a router held in SideloadHolder. Without one it opens the store listing,
 * first through the market scheme and then through a web URL, and shows a toast when neither
 * opens.
 */
package com.selritor.loginputandroid.ui.tab3

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.settings.catalog.SettingsPage
import com.selritor.loginputandroid.ui.settings.catalog.SettingsRow
import com.selritor.loginputandroid.ui.settings.catalog.SettingsSection
import unnamed.AlertDialogBuilder
import unnamed.DialogParams
import unnamed.LicenseClient
import unnamed.SettingsPageFragment
import unnamed.SideloadHolder

/**
 * 「关于」二级分组页。
 * 页脚版本号在运行时通过当前 [SettingsPage.sections] 的副本覆盖。
 */
class AboutSettingsFragment : SettingsPageFragment() {

    override val pageId: String = "about"

    override fun applyPageOverrides(page: SettingsPage): SettingsPage {
        // The footer is formatted once and shared by all sections, so every section ends with the
        // same text; a page with no sections stays without any footer.
        val footer = getString(
            R.string.about_version_footer,
            "1.0.1",
            4796,
            "4.0.2",
        )

        val newSections = page.sections.map { section: SettingsSection ->
            section.copy(footer = footer)
        }
        return page.copy(sections = newSections)
    }

    override fun onSelectClicked(row: SettingsRow) {
        // Rows that are not Action rows, and action keys not listed below, return with nothing
        // done.
        val actionKey = (row as? SettingsRow.Action)?.action ?: return
        when (actionKey) {
            "check_update" -> {
                dispatchCheckUpdate()
            }

            "privacy_policy" -> {
                // If no installed app can handle the VIEW intent, startActivity throws
                // ActivityNotFoundException, and the toast is shown instead of crashing.
                try {
                    startActivity(
                        Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://privacy.example/en/disclaimer_and_privacy_policy"))
                    )
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(requireContext(), R.string.about_open_link_failed, Toast.LENGTH_SHORT).show()
                }
            }

            "oss_licenses" -> {
                val builder = AlertDialogBuilder(requireContext())
                // Title and message are written straight onto the builder's params before show;
                // the only button is OK with no listener attached.
                val params = builder.params as DialogParams
                params.title = params.context.getText(R.string.about_oss_licenses)
                params.message = params.context.getText(R.string.about_oss_licenses_message)
                builder.setPositiveButton(android.R.string.ok, null)
                builder.show()
            }
        }
    }

    /**
     * 检查更新：若已注册更新组件则交给它处理，否则跳转到 Google Play 中本应用的页面。
     */
    private fun dispatchCheckUpdate() {
        // Reading LicenseClient.clock is done only for its side effect of running class
        // initialization, which may fill SideloadHolder.router; any Throwable it throws is dropped
        // so that the store fallback still runs.
        if (SideloadHolder.router == null) {
            try {
                // 读取该字段以触发 LicenseClient 的类初始化
                LicenseClient.clock
            } catch (e: Throwable) {
            }
        }
        // The router is read again after the possible initialization so that one registered during
        // it is used; when present it handles the check and the store is not opened.
        val router = SideloadHolder.router
        if (router != null) {
            router.dispatch(this)
            return
        }
        openPlayStoreListing()
    }

    /**
     * Both URIs use the running package name; the failure toast appears only when the market
     * intent and the web intent both throw ActivityNotFoundException.
     */
    private fun openPlayStoreListing() {
        val pkg = requireContext().packageName
        val marketUri = Uri.parse("market://details?id=$pkg")
        val webUri = Uri.parse("https://play.google.com/store/apps/details?id=$pkg")
        try {
            // NEW_TASK is added only to the market intent; the web fallback is started without it.
            startActivity(Intent(Intent.ACTION_VIEW, marketUri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, webUri))
            } catch (e1: ActivityNotFoundException) {
                Toast.makeText(requireContext(), R.string.about_open_store_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
