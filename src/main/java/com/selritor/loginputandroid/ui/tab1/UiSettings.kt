/*
 * A settings page fragment for keyboard UI options that adds live previews for the keyboard height
 * and one-hand width sliders. While a slider moves, the raw value goes into a preview session held
 * in keyboardHeightPreview or oneHandWidthPreview, which is opened lazily from
 * ConfigHolder.current().beginPreview(). When a new drag starts or a drag finishes, that session
 * is persisted, ended or reverted, and the field is cleared. Snap helpers pull values onto a
 * default and fire one haptic tick each time the value enters the snap zone. The list stacks a
 * preview adapter, the rows and an extras adapter, and both previews pass a paid-feature guard
 * first.
 */
package com.selritor.loginputandroid.ui.tab1

import android.os.Build
import android.os.Bundle
import android.view.View

import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.settings.catalog.SettingsPage
import com.selritor.loginputandroid.ui.settings.catalog.SettingsRow
import com.selritor.loginputandroid.util.PaidFeatureGuard

import kotlin.math.abs

import androidx.recyclerview.widget.ConcatAdapter
import unnamed.ConfigEvent
import unnamed.EventBus
import unnamed.ConfigHolder
import unnamed.ConfigPreview
import unnamed.ColorPickerAdapter
import unnamed.HapticType
import unnamed.SettingsRowAdapter
import unnamed.ListUtil
import unnamed.NavigationOptions
import unnamed.RowAdapter
import unnamed.SettingsPageFragment
import unnamed.Navigation

class UiSettings : SettingsPageFragment() {
    /**
     * The open preview session for keyboard height, or null when no drag is being previewed;
     * oneHandWidthPreview below plays the same role for width.
     */
    private var keyboardHeightPreview: ConfigPreview? = null
    private var oneHandWidthPreview: ConfigPreview? = null
    /**
     * Set once the snap tick has fired, so the tick fires only once while the value stays in the
     * snap zone; it is reset when the value leaves the zone.
     */
    private var keyboardHapticFired = false
    private var oneHandHapticFired = false
    /**
     * Snap target for the keyboard height; 240f holds only until onViewCreated replaces it with
     * the device default.
     */
    private var keyboardHeightBase = 240f


    override val pageId: String = "ui_settings"

    private lateinit var keyboardPreviewAdapter: SettingsRowAdapter
    private lateinit var extrasAdapter: ColorPickerAdapter

    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: android.os.Bundle?,
    ) {
        // The default height is truncated to a whole number, so 251.7 becomes 251.0. The base and
        // both lateinit adapters are set before super.onViewCreated, so they exist once the base
        // class continues setup; bindAdapter reads both adapters.
        keyboardHeightBase = ListUtil.defaultKeyboardHeight(requireContext()).toInt().toFloat()
        keyboardPreviewAdapter = SettingsRowAdapter(2, this)
        extrasAdapter = ColorPickerAdapter(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        refresh()
        // Checked because extrasAdapter is lateinit and is assigned only in onViewCreated.
        if (::extrasAdapter.isInitialized) {
            extrasAdapter.reload()
        }
    }

    /**
     * Places the keyboard preview above the row list and the extras below it.
     */
    override fun bindAdapter(xb: RowAdapter) {
        // Order sets screen order: preview first, then the rows, then the extras. binding!! throws
        // if the view binding is gone.
        binding!!.recyclerView.adapter = ConcatAdapter(*arrayOf(
            keyboardPreviewAdapter,
            xb,
            extrasAdapter,
        ))
    }

    /**
     * Only the two previewed sliders are snapped; every other slider keeps its value.
     */
    override fun adjustSliderValue(slider: SettingsRow.Slider, value: Float): Float =
        when (slider.binding) {
            "keyboardHeight" -> snapKeyboardHeight(value)
            "oneHandWidth" -> snapOneHandWidth(value)
            else -> value
        }

    override fun sliderSummary(slider: SettingsRow.Slider): String? =
        if (slider.binding == "oneHandWidth") {
            getString(R.string.percent_sign)
        } else {
            null
        }

    /** Commits or drops the pending preview of the slider's binding. */
    override fun onSliderTrackingStarted(slider: SettingsRow.Slider) =
        when (slider.binding) {
            "keyboardHeight" -> {
                // The field is read and cleared first, so the next drag opens a fresh session. An
                // active session with nothing pending is just marked inactive. Pending values are
                // persisted and the session ended; if persisting fails, applyPreview runs and
                // listeners are told the height changed. An inactive session also triggers a
                // refresh and the change event.
                val p = keyboardHeightPreview
                keyboardHeightPreview = null
                if (p != null) {
                    if (p.active) {
                        if (p.pendingValues.isEmpty()) {
                            p.active = false
                        } else if (p.configManager.persistCurrent(p)) {
                            p.endPreview()
                        } else {
                            // Persisting failed; drop the pending values.
                            p.applyPreview()
                            ConfigHolder.current().keyboardHeight
                            refresh()
                            EventBus.post(ConfigEvent.KeyboardHeightChanged)
                        }
                    } else {
                        ConfigHolder.current().keyboardHeight
                        refresh()
                        EventBus.post(ConfigEvent.KeyboardHeightChanged)
                    }
                }
                // Runs in every case, including when no session was open.
                refresh()
            }
            "oneHandWidth" -> {
                // Same close-out as for height, except that no change event is posted for the
                // one-hand width.
                val p = oneHandWidthPreview
                oneHandWidthPreview = null
                if (p != null) {
                    if (p.active) {
                        if (p.pendingValues.isEmpty()) {
                            p.active = false
                        } else if (p.configManager.persistCurrent(p)) {
                            p.endPreview()
                        } else {
                            // Persisting failed; drop the pending values.
                            p.applyPreview()
                            (ConfigHolder.current().oneHandWidth * 100).toInt().coerceIn(40, 90)
                            refresh()
                        }
                    } else {
                        (ConfigHolder.current().oneHandWidth * 100).toInt().coerceIn(40, 90)
                        refresh()
                    }
                }
                refresh()
            }
            else -> {}
        }

    /** Previews the snapped value, then commits or drops the pending preview. */
    override fun onSliderChangeFinished(slider: SettingsRow.Slider, value: Float) {
        when (slider.binding) {
            "keyboardHeight" -> {
                // The released value is snapped and previewed before the session closes, so the
                // snapped value is what gets persisted. With base 240, a release at 245 stores
                // 240. If the guard refuses, the preview call has already cleared the field, so p
                // is null and only refresh runs.
                previewKeyboardHeight(snapKeyboardHeight(value))
                val p = keyboardHeightPreview
                keyboardHeightPreview = null
                if (p != null) {
                    if (p.active) {
                        if (p.pendingValues.isEmpty()) {
                            p.active = false
                        } else if (p.configManager.persistCurrent(p)) {
                            p.endPreview()
                        } else {
                            // Persisting failed; drop the pending values.
                            p.applyPreview()
                            ConfigHolder.current().keyboardHeight
                            refresh()
                            EventBus.post(ConfigEvent.KeyboardHeightChanged)
                        }
                    } else {
                        ConfigHolder.current().keyboardHeight
                        refresh()
                        EventBus.post(ConfigEvent.KeyboardHeightChanged)
                    }
                }
                refresh()
            }
            "oneHandWidth" -> {
                // A release at 80.6 snaps to 80 and is previewed as the fraction 0.8 before the
                // session is closed.
                previewOneHandWidth(snapOneHandWidth(value))
                val p = oneHandWidthPreview
                oneHandWidthPreview = null
                if (p != null) {
                    if (p.active) {
                        if (p.pendingValues.isEmpty()) {
                            p.active = false
                        } else if (p.configManager.persistCurrent(p)) {
                            p.endPreview()
                        } else {
                            // Persisting failed; drop the pending values.
                            p.applyPreview()
                            (ConfigHolder.current().oneHandWidth * 100).toInt().coerceIn(40, 90)
                            refresh()
                        }
                    } else {
                        (ConfigHolder.current().oneHandWidth * 100).toInt().coerceIn(40, 90)
                        refresh()
                    }
                }
                refresh()
            }
            else -> super.onSliderChangeFinished(slider, value)
        }
    }

    /**
     * During a drag the two previewed sliders feed their preview session instead of the base
     * handler.
     */
    override fun onSliderChanged(slider: SettingsRow.Slider, raw: Float) =
        when (slider.binding) {
            "keyboardHeight" -> previewKeyboardHeight(raw)
            "oneHandWidth" -> previewOneHandWidth(raw)
            else -> super.onSliderChanged(slider, raw)
        }

    override fun onSwitchChanged(row: SettingsRow.Switch, value: Boolean) {
        // The extras below the row list depend on the first-color switch.
        if (row.binding == "firstColor") {
            extrasAdapter.reload()
        }
    }

    override fun onSelectClicked(row: SettingsRow) {
        // Only this destination is handled here, with custom enter and exit animations. The return
        // keeps the base handler from also acting on the row.
        if (row is SettingsRow.Nav && row.destination == "fragment_pinyin_bar_punc_settings") {
            Navigation.findNavController(this)
                .navigate(
                    R.id.fragment_pinyin_bar_punc_settings,
                    null,
                    NavigationOptions(
                        false, false, -1, false, false,
                        R.anim.nav_enter,
                        R.anim.nav_exit,
                        R.anim.nav_pop_enter,
                        R.anim.nav_pop_exit,
                    ),
                )
            return
        }
        super.onSelectClicked(row)
    }

    /** Map slider stored value → display value (the one-hand width fraction as a percent). */
    override fun mapSliderReadValue(
        slider: SettingsRow.Slider,
        raw: Float,
    ): Float =
        if (slider.binding == "oneHandWidth") {
            (raw * 100)
                .toInt()
                .coerceIn(40, 90)
                .toFloat()
        } else {
            // Only oneHandWidth is converted. A stored 0.756 shows as 75, because it is truncated
            // rather than rounded, and 0.3 is clamped up to 40. Every other slider shows its raw
            // value unchanged.
            raw
        }

    /** Inverse of [mapSliderDisplay]. */
    override fun mapSliderWriteValue(
        slider: SettingsRow.Slider,
        value: Float,
    ): Float =
        if (slider.binding == "oneHandWidth") {
            (value / 100f).coerceIn(0.4f, 0.9f)
        } else {
            // Display 75 is stored as 0.75, and 95 is clamped to 0.9. Other sliders are stored as
            // shown.
            value
        }

    /** Maps the stored keyboard layout (8 or 14) to its index in the select row. */
    override fun defaultSelectIndex(
        select: SettingsRow.Select,
        rawA: String?,
    ): Int {
        // Null, non-numeric or other stored values fall through to index 0.
        if (select.binding == "keyboardLayoutStore") {
            when (rawA?.toIntOrNull()) {
                8 -> return 1
                14 -> return 2
            }
        }
        return 0
    }

    /**
     * Every slider except these two is reported as disabled.
     */
    override fun isSliderEnabled(slider: SettingsRow.Slider): Boolean =
        slider.binding == "keyboardHeight" || slider.binding == "oneHandWidth"

    /**
     * Reloading after a rebuild keeps the extras in step with the new rows.
     */
    override fun onRowsRebuilt() {
        extrasAdapter.reload()
    }

    /**
     * Hides the 14-key row unless the 14-key layout is active and fills in
     * the quick punctuation summary.
     */
    override fun applyPageOverrides(page: SettingsPage): SettingsPage {
        // The 14-key row is removed from every section unless the stored layout is 14; section
        // order is kept.
        val filtered = if (ConfigHolder.current().keyboardLayoutStore == 14) {
            page
        } else page.copy(
            sections = page.sections.map { section ->
                section.copy(
                    rows = section.rows.filter { row -> row.id != "pinyinBar14Key" },
                )
            },
        )
        // List items are joined with single spaces; an empty list gives an empty subtitle.
        val indexSummary = ConfigHolder.current().nineKeyQuickPuncList.joinToString(" ")
        return filtered.copy(
            sections = filtered.sections.map { section ->
                section.copy(
                    rows = section.rows.map { row ->
                        if (row is SettingsRow.Nav && row.id == "pinyinBarQuickPunc") {
                            // Only the quick punctuation nav row gets the summary; all other rows
                            // pass through unchanged.
                            row.copy(subtitle = indexSummary)
                        } else {
                            row
                        }
                    },
                )
            },
        )
    }

    /**
     * The guard is called without a callback, and its result is not used.
     */
    override fun guardPaidFeature() {
        PaidFeatureGuard.guardOrPrompt(this)
    }

    fun previewKeyboardHeight(value: Float) {
        // The refresh callback is handed to the guard. When the guard refuses, any open session is
        // committed if active and then dropped, so no preview stays open for a refused feature.
        val allowed = PaidFeatureGuard.guardOrPrompt(this) { refresh() }
        var preview = keyboardHeightPreview
        if (!allowed) {
            preview?.commitIfActive()
            keyboardHeightPreview = null
            return
        }
        // A session is opened only on the first value of a drag and reused for each later value.
        if (preview == null) {
            preview = ConfigHolder.current().beginPreview()
            keyboardHeightPreview = preview
        }
        val manager = ConfigHolder.current()
        // The property reference tells the session which config field to set.
        preview.preview(manager::keyboardHeight, value)
        // Posted on every change, so listeners can follow the height during the drag.
        EventBus.post(ConfigEvent.KeyboardHeightChanged)
    }

    /**
     * Same session handling as previewKeyboardHeight, but no change event is posted.
     */
    fun previewOneHandWidth(value: Float) {
        val allowed = PaidFeatureGuard.guardOrPrompt(this) { refresh() }
        var preview = oneHandWidthPreview
        if (!allowed) {
            preview?.commitIfActive()
            oneHandWidthPreview = null
            return
        }
        if (preview == null) {
            preview = ConfigHolder.current().beginPreview()
            oneHandWidthPreview = preview
        }
        val manager = ConfigHolder.current()
        // The slider shows a percent; the stored value is a fraction.
        preview.preview(manager::oneHandWidth, (value / 100f).coerceIn(0.4f, 0.9f))
    }

    /** Snaps to the default height when within 8 of it, with one haptic tick. */
    fun snapKeyboardHeight(value: Float): Float {
        // With base 240, a value of 246 is within 8, returns 240 and ticks once; 249 is outside
        // the zone, is returned as is and re-arms the tick.
        val base = keyboardHeightBase
        val distance = abs(value - base)
        if (0f <= distance && distance <= 8f) {
            if (!keyboardHapticFired) {
                val view = requireView()
                val sdk = Build.VERSION.SDK_INT
                // The haptic code depends on the running SDK level through
                // Navigation.hapticFeedbackCode.
                view.performHapticFeedback(Navigation.hapticFeedbackCode(HapticType.CONFIRM, sdk, 1), 1)
                keyboardHapticFired = true
            }
            return base
        }
        // Leaving the zone re-arms the tick for the next approach.
        keyboardHapticFired = false
        return value
    }

    /** Snaps to 80 percent when within 1 of it, with one haptic tick. */
    fun snapOneHandWidth(value: Float): Float {
        // 80.8 snaps to 80, while 81.5 passes through unchanged and re-arms the tick.
        val distance = abs(value - 80f)
        if (0f <= distance && distance <= 1f) {
            if (!oneHandHapticFired) {
                val view = requireView()
                val sdk = Build.VERSION.SDK_INT
                view.performHapticFeedback(Navigation.hapticFeedbackCode(HapticType.CONFIRM, sdk, 1), 1)
                oneHandHapticFired = true
            }
            return 80f
        }
        oneHandHapticFired = false
        return value
    }

    override fun onDestroyView() {
        // Uncommitted previews are dropped when the view goes away.
        keyboardHeightPreview?.commitIfActive()
        oneHandWidthPreview?.commitIfActive()
        // The fields are cleared so that callbacks after the view is rebuilt never reuse a session
        // from the old view.
        keyboardHeightPreview = null
        oneHandWidthPreview = null
        // Called last, after both sessions are settled.
        super.onDestroyView()
    }
}
