/*
 * Settings page that changes how a few rows are shown and edited, and passes every other row to
 * the SettingsPageFragment base. The s2tMode and fuzzy rows open their own dialogs. These dialogs
 * write straight into the ConfigHolder config and then call refresh so the rows reread it. Changes
 * to the cursorMoveSpeed slider are held in one PreviewSession kept in pendingPreview: drag events
 * create or reuse it, and tracking start, drag end and view destruction close it. Slider values
 * near 70 snap to 70, with one haptic pulse each time the value comes close.
 */
package com.selritor.loginputandroid.ui.tab1

import android.os.Build
import android.view.HapticFeedbackConstants
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.settings.catalog.SettingsRow
import com.selritor.loginputandroid.util.PaidFeatureGuard
import kotlin.math.abs
import unnamed.AlertDialogBuilder
import unnamed.CollectionUtil
import unnamed.ConfigHolder
import unnamed.ErrorReporter
import unnamed.HapticType
import unnamed.Navigation
import unnamed.PreviewSession
import unnamed.RowState
import unnamed.SettingsPageFragment

class FunctionSettings : SettingsPageFragment() {

    /**
     * Set once a haptic pulse has fired inside the snap zone around 70, and cleared when the value
     * leaves it, so dragging within the zone pulses only once.
     */
    private var hapticFired = false

    override val pageId = "function_settings"

    /**
     * Rereads all rows from the config each time the page becomes visible, which picks up changes
     * made elsewhere.
     */
    override fun onStart() {
        super.onStart()
        refresh()
    }

    override fun rowStateFor(row: SettingsRow, yb: RowState): RowState {
        val base = super.rowStateFor(row, yb)
        if (row is SettingsRow.Select && row.id == "s2tMode") {
            val cfg = ConfigHolder.current()
            // Option 0 stands for off and option n for s2tType n - 1, so s2T true with s2tType 1
            // selects option 2; a null from safeGet falls back to the text off.
            val idx = if (cfg.s2T) cfg.s2tType + 1 else 0
            return RowState.withValue(base, CollectionUtil.safeGet(row.options, idx)?.value ?: "off")
        }
        if (row is SettingsRow.Select && row.id == "fuzzy") {
            val flags = getFuzzyFlags(row)
            val count = flags.count { it }
            // The summary counts enabled flags, so three checked fuzzy pairs give the count string
            // formatted with 3.
            val summary = if (count == 0) {
                getString(R.string.not_selected)
            } else {
                getString(R.string.fuzzy_selected_count, count)
            }
            return RowState.withValue(base, summary)
        }
        if (row is SettingsRow.Select &&
            (row.binding == "keyFeedbackType" ||
                    row.binding == "shiftMode" ||
                    row.binding == "voiceOverLibVersion" ||
                    row.binding == "voiceOverReadStyle")
        ) {
            val current = base.value
            // Numbers are shown as integer text, so a stored 2.0 becomes "2"; other values pass
            // through as text and null stays null.
            return RowState.withValue(
                base,
                if (current is Number) current.toInt().toString() else current?.toString(),
            )
        }
        return base
    }

    /** Shows the rows again from the config after a choice in a dialog was written. */
    fun applySelection() {
        refresh()
    }

    /**
     * Hands the paid check to PaidFeatureGuard with this fragment and no follow-up action.
     */
    override fun guardPaidFeature() {
        PaidFeatureGuard.guardOrPrompt(this)
    }

    override fun onSelectClicked(row: SettingsRow) {
        if (row is SettingsRow.Select && row.id == "s2tMode") {
            // With no options there is nothing to list, so no dialog opens.
            if (row.options.isEmpty()) {
                return
            }
            val items = row.options.map { option ->
                option.label
            }.toTypedArray()
            val cfg = ConfigHolder.current()
            // Uses the same index mapping as rowStateFor, so the dialog pre-checks the value the
            // row shows.
            val initial = if (cfg.s2T) cfg.s2tType + 1 else 0

            val dialog = AlertDialogBuilder(requireContext())
                .setTitle(row.title)
                .setSingleChoiceItems(
                    items,
                    initial,
                ) { dialogInterface, which ->
                    if (which != initial) {
                        val config = ConfigHolder.current()
                        // Picking the item that is already current only dismisses; item 0 turns
                        // s2T off and leaves s2tType as it is, and item n turns it on with type n
                        // - 1.
                        if (which == 0) {
                            config.setConfig(config::s2T, false)
                        } else {
                            config.setConfig(config::s2T, true)
                            config.setConfig(config::s2tType, which - 1)
                        }
                        refresh()
                    }
                    // Dismisses on every tap, so each single-choice item acts as an immediate
                    // pick.
                    dialogInterface.dismiss()
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
            // Once the dialog is shown, scrolls the list so the checked item is visible.
            dialog.setOnShowListener {
                dialog.listView?.let { it.setSelection(it.checkedItemPosition) }
            }
            dialog.show()
            return
        }

        if (row is SettingsRow.Select && row.id == "fuzzy") {
            val items = row.options.map { option ->
                option.label
            }.toTypedArray()
            // The dialog toggles this array in place, so at OK it holds the final picks in the
            // same order as row.options.
            val checked = getFuzzyFlags(row)

            AlertDialogBuilder(requireContext())
                .setTitle(row.title)
                .setMultiChoiceItems(items, checked) { _, which, isChecked ->
                    checked[which] = isChecked
                }
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val cfg = ConfigHolder.current()
                    // Writes every known pair, checked or not; options whose value matches none of
                    // the names are skipped.
                    row.options.forEachIndexed { index, option ->
                        val isChecked = checked[index]
                        when (option.value) {
                            "an2ang" -> cfg.setConfig(cfg::an2ang, isChecked)
                            "en2eng" -> cfg.setConfig(cfg::en2eng, isChecked)
                            "in2ing" -> cfg.setConfig(cfg::in2ing, isChecked)
                            "on2ong" -> cfg.setConfig(cfg::on2ong, isChecked)
                            "f2h" -> cfg.setConfig(cfg::f2h, isChecked)
                            "l2n" -> cfg.setConfig(cfg::l2n, isChecked)
                            "r2l" -> cfg.setConfig(cfg::r2l, isChecked)
                            "c2ch" -> cfg.setConfig(cfg::c2ch, isChecked)
                            "s2sh" -> cfg.setConfig(cfg::s2sh, isChecked)
                            "z2zh" -> cfg.setConfig(cfg::z2zh, isChecked)
                        }
                    }
                    // Both OK and cancel refresh, so the summary matches the config.
                    refresh()
                }
                .setNegativeButton(android.R.string.cancel) { _, _ -> refresh() }
                .show()
            return
        }

        super.onSelectClicked(row)
    }

    override fun onSliderChanged(slider: SettingsRow.Slider, value: Float) {
        // Drag steps on this slider go to the preview session instead of the base handler.
        if (slider.binding == "cursorMoveSpeed") {
            applyCursorMoveSpeed(value)
            return
        }
        super.onSliderChanged(slider, value)
    }

    override fun onSliderChangeFinished(slider: SettingsRow.Slider, value: Float) {
        if (slider.binding == "cursorMoveSpeed") {
            // At release the value is snapped and previewed a last time, then the session is
            // committed before the rows are redrawn.
            val snapped = snapToDefaultSpeed(value)
            applyCursorMoveSpeed(snapped)
            commitCursorPreview()
            refresh()
            return
        }
        super.onSliderChangeFinished(slider, value)
    }

    override fun onSliderTrackingStarted(slider: SettingsRow.Slider) {
        if (slider.binding == "cursorMoveSpeed") {
            // Closes any session left over from an earlier drag before a new one begins, so each
            // drag gets its own session.
            commitCursorPreview()
            refresh()
        }
    }

    override fun adjustSliderValue(slider: SettingsRow.Slider, value: Float): Float {
        if (slider.binding == "cursorMoveSpeed") {
            return snapToDefaultSpeed(value)
        }
        return value
    }

    private fun applyCursorMoveSpeed(value: Float) {
        // When the paid check fails, any running preview is committed if it is active and then
        // dropped; refresh is handed to the guard as its callback.
        if (!PaidFeatureGuard.guardOrPrompt(this) { refresh() }) {
            pendingPreview?.commitIfActive()
            pendingPreview = null
            return
        }
        if (value.isNaN()) {
            ErrorReporter.reportNaN("Cannot round NaN value.")
            return
        }
        // Rounds and clamps to 0..140, so 72.6 becomes 73 and 150.2 becomes 140.
        val next = Math.round(value).coerceIn(0, 140)
        if (ConfigHolder.current().cursorMoveSpeed != next) {
            // The session is created on the first value that differs from the config and is reused
            // for the rest of the drag.
            val session = pendingPreview ?: ConfigHolder.current().beginPreview().also { pendingPreview = it }
            session.preview(ConfigHolder.current()::cursorMoveSpeed, next)
        }
    }

    // 结束预览：有改动则持久化，持久化失败时回滚
    private fun commitCursorPreview() {
        val session = pendingPreview
        // The field is cleared before the session is handled, so the next drag starts a new
        // session whatever the outcome here.
        pendingPreview = null
        if (session == null) {
            return
        }
        if (session.active) {
            // An active session with no pending values needs no write and is only marked inactive.
            if (session.pendingValues.isEmpty()) {
                session.active = false
            } else if (session.configManager.persistCurrent(session)) {
                session.endPreview()
            } else {
                session.applyPreview()
                ConfigHolder.current().cursorMoveSpeed
                refresh()
            }
        } else {
            ConfigHolder.current().cursorMoveSpeed
            refresh()
        }
    }

    private fun snapToDefaultSpeed(value: Float): Float {
        val target = 70f
        val delta = abs(value - target)
        // Within 3 of 70 the value snaps, so 68.5 returns 70, while 74 is returned unchanged and
        // rearms the haptic.
        return if (delta <= 3f) {
            if (!hapticFired) {
                // requireView throws if the fragment has no view, so snapping must be called while
                // the slider is on screen.
                requireView().performHapticFeedback(
                    Navigation.hapticFeedbackCode(HapticType.CONFIRM, Build.VERSION.SDK_INT, 1),
                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING,
                )
                hapticFired = true
            }
            target
        } else {
            hapticFired = false
            value
        }
    }

    /**
     * 光标移动速度的预览会话
     * 滑动结束时提交，付费校验未通过或页面视图销毁时取消。
     */
    private var pendingPreview: PreviewSession? = null

    /**
     * Commits any active preview and drops it before the view goes, so a drag cut short by leaving
     * the page still ends its session.
     */
    override fun onDestroyView() {
        pendingPreview?.commitIfActive()
        pendingPreview = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Builds the flags in the same order as row.options from the current config; values
         * outside the ten known pairs read as false.
         */
        private fun getFuzzyFlags(row: SettingsRow.Select): BooleanArray {
            val cfg = ConfigHolder.current()
            return BooleanArray(row.options.size) { index ->
                when (row.options[index].value) {
                    "an2ang" -> cfg.an2ang
                    "en2eng" -> cfg.en2eng
                    "in2ing" -> cfg.in2ing
                    "on2ong" -> cfg.on2ong
                    "f2h" -> cfg.f2h
                    "l2n" -> cfg.l2n
                    "r2l" -> cfg.r2l
                    "c2ch" -> cfg.c2ch
                    "s2sh" -> cfg.s2sh
                    "z2zh" -> cfg.z2zh
                    else -> false
                }
            }
        }
    }
}
