/*
 * Settings hub for the "func" ID, titled with the menu_func string.
 */
package com.selritor.loginputandroid.ui.tab2

import com.selritor.loginputandroid.R
import unnamed.SettingsHubFragment

class Tab2Fragment : SettingsHubFragment() {
    override fun getHubId(): String = "func"
    override fun getTitleText(): CharSequence = getString(R.string.menu_func)
}
