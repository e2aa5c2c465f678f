package com.selritor.loginputandroid.ui

import androidx.appcompat.app.AlertDialog
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.tab2.InputModeSettings
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.ConfigHolder
import unnamed.InputSchemeStore

/** Issue 5, job 8: the input-mode page lists the plans and picks the input plan. */
@RunWith(RobolectricTestRunner::class)
class InputModeSettingsTest {

    @Test
    fun pickingAPlanMakesItTheInputPlan() {
        val activity = SettingsDriver.openHubRow(R.id.nav_pref, R.string.settings_row_input_mode)
        assertTrue(SettingsDriver.page(activity) is InputModeSettings)
        SettingsDriver.tap(SettingsDriver.find(activity, activity.getString(R.string.settings_row_shuangpin_plan)))

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val builtIn = InputSchemeStore.typeZeroNames
        assertEquals(builtIn.size, dialog.listView.adapter.count)
        dialog.listView.performItemClick(null, 1, 1)
        SettingsDriver.idle()

        assertEquals(builtIn[1], ConfigHolder.current().inputPlanName)
        val saved = JSONObject(File(activity.filesDir, "config.json").readText()).getJSONObject("data")
        assertEquals(builtIn[1], saved.getString("InputPlanName"))
        SettingsDriver.find(activity, builtIn[1] as String)
    }
}
