/*
 * Settings page "security_privacy" that calls refresh on every resume and sends paid-feature
 * checks to PaidFeatureGuard.guardOrPrompt.
 */
package com.selritor.loginputandroid.ui.tab2

import com.selritor.loginputandroid.util.PaidFeatureGuard

import unnamed.SettingsPageFragment

/**
 * Security & Privacy settings page.
 */
class SecurityPrivacyFragment : SettingsPageFragment() {
    override val pageId = "security_privacy"

    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun guardPaidFeature() {
        PaidFeatureGuard.guardOrPrompt(this)
    }
}
