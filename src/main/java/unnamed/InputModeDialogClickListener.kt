/*
 * Handles choices in the input-mode settings dialogs. Action 0 just refreshes, and action 1 sets
 * quanPin to whether the first item was chosen. Action 2 asks the mode resolver to switch to the
 * chosen InputMode, and any other action edits the config at the chosen index. Every path
 * refreshes the settings and dismisses the dialog.
 */
package unnamed

import android.content.DialogInterface
import com.selritor.loginputandroid.ui.tab2.InputModeSettings
import com.selritor.loginputandroid.util.PaidFeatureGuard

class InputModeDialogClickListener(
  val settings: InputModeSettings,
  val action: Int,
) : DialogInterface.OnClickListener {
  override fun onClick(p0: DialogInterface, p1: Int) {
    val b = settings
    when (action) {
      0 -> { b.refreshConfig(); p0.dismiss() }
      1 -> {
        val mgr = ConfigHolder.current()
        // If setConfig returns false, the paid-feature prompt is shown.
        if (!mgr.setConfig(ConfigHolder.current()::quanPin, p1 == 0)) {
          PaidFeatureGuard.guardOrPrompt(b)
        }
        b.refreshConfig(); p0.dismiss()
      }
      2 -> {
        // An index outside InputMode's values gives null, so no switch is attempted.
        val targetMode = InputMode.values().getOrNull(p1)
        if (targetMode != null) {
          val event = ModeChange(targetMode)
          val engine = b.modeResolver.value
          val configSnapshot = InputModeSettings.readConfigSnapshot()
          when (engine.resolve(configSnapshot, event)) {
            is ModeSuccess, is ModeFailure, is ModePending -> {}
            else -> throw NoWhenBranchMatchedException()
          }
        }
        p0.dismiss(); b.refreshConfig()
      }
      else -> { ConfigHolder.current().edit(ConfigIndexEdit(p1, 1)); b.refreshConfig(); p0.dismiss() }
    }
  }
}
