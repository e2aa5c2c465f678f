/*
 * Home hub page that shows the subscription state in the auth row's subtitle and opens the
 * keyboard selection screen from the keyboard row; selecting any other row does nothing here.
 */
package com.selritor.loginputandroid.ui.tab1

import android.content.Intent
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.KeyboardSelectionActivity
import com.selritor.loginputandroid.ui.settings.catalog.SettingsHub
import com.selritor.loginputandroid.ui.settings.catalog.SettingsHubRow
import unnamed.SettingsHubFragment
import unnamed.SubscriptionState

class HomeFragment : SettingsHubFragment() {
    override fun getHubId() = "home"

    override fun adjustHub(hub: SettingsHub): SettingsHub {
        // 在 auth 行的副标题中显示订阅状态
        val subtitle = if (SubscriptionState.instance.isActive()) {
            "@string/subscription_status_active"
        } else {
            "@string/subscription_status_inactive"
        }
        // Only the row with id auth is replaced; every other row and hub field is kept as it is.
        return hub.copy(
            rows = hub.rows.map { row ->
                if (row.id == "auth") {
                    row.copy(subtitle = subtitle)
                } else {
                    row
                }
            }
        )
    }

    override fun getTitleText() = getString(R.string.menu_pref)

    override fun onRowSelected(rowId: String, row: SettingsHubRow?) {
        // The keyboard row opens the screen that enables and switches to this keyboard.
        if (rowId == "keyboard") startActivity(Intent(requireContext(), KeyboardSelectionActivity::class.java))
    }

    /**
     * Search results are rebuilt each time the page becomes visible.
     */
    override fun onStart() {
        super.onStart()
        refreshSearch()
    }
}
